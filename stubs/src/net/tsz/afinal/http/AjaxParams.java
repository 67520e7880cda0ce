// Stand-in for afinal's AjaxParams (afinal is not served): the text and file fields of a request.
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public final Map<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value == null ? "" : value);
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        fileParams.put(key, file);
    }

    @Override
    public String toString() {
        return urlParams + " " + fileParams.keySet();
    }
}
