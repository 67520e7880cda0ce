// Stand-in for com.lcw ImagePicker 2.x's picker screen (not served): lists the device's images
// (and videos when asked) from MediaStore, or from the Pictures and DCIM folders under the
// external storage directory when MediaStore gives none, newest first, in a three-column grid.
// The user ticks up to maxCount; "Done" returns the paths with RESULT_OK under "selectItems",
// Back returns nothing. Views are built in code because the stand-in has no resources. No camera.
package com.lcw.library.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    private static final String[] IMAGE_EXT = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mkv", ".webm"};

    private static class Item {
        final String path;
        final boolean video;
        final long time;

        Item(String path, boolean video, long time) {
            this.path = path;
            this.video = video;
            this.time = time;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showImage, showVideo, singleType, selectedVideo;
    private int maxCount;
    private ImageLoader imageLoader;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showImage = getIntent().getBooleanExtra(ImagePicker.EXTRA_SHOW_IMAGE, true);
        showVideo = getIntent().getBooleanExtra(ImagePicker.EXTRA_SHOW_VIDEO, true);
        singleType = getIntent().getBooleanExtra(ImagePicker.EXTRA_SINGLE_TYPE, false);
        maxCount = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_COUNT, 1);
        imageLoader = (ImageLoader) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_LOADER);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(ImagePicker.EXTRA_TITLE));
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar);

        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout view = (FrameLayout) convertView;
                if (view == null) {
                    view = new FrameLayout(parent.getContext());
                    view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(parent.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(Color.LTGRAY);
                    view.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    CheckBox check = new CheckBox(parent.getContext());
                    check.setClickable(false);
                    check.setFocusable(false);
                    view.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                Item item = items.get(position);
                // Video tiles look the same as picture tiles here, with no duration shown, unlike
                // the library's grid.
                if (imageLoader != null) imageLoader.loadImage((ImageView) view.getChildAt(0), item.path);
                ((CheckBox) view.getChildAt(1)).setChecked(selected.contains(item.path));
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(items.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                : showVideo ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        load();
    }

    private void toggle(Item item) {
        if (!selected.remove(item.path)) {
            if (selected.size() >= maxCount) {
                Toast.makeText(this, String.format(Locale.getDefault(), "%d max", maxCount), Toast.LENGTH_SHORT).show();
                return;
            }
            if (singleType && !selected.isEmpty() && selectedVideo != item.video) {
                Toast.makeText(this, "Images and videos cannot be mixed", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(item.path);
            selectedVideo = item.video;
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText(String.format(Locale.getDefault(), "Done (%d/%d)", selected.size(), maxCount));
    }

    /**
     * The MediaStore queries and the folder scan run on the main thread. The library loads media
     * on a background thread.
     */
    private void load() {
        items.clear();
        if (showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        if (items.isEmpty()) {
            scan(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES));
            scan(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
        }
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                return Long.compare(b.time, a.time);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void query(Uri uri, boolean video) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) items.add(new Item(path, video, cursor.getLong(1) * 1000));
            }
        } catch (SecurityException e) {
            // no read permission: the folder scan below is tried instead
        }
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (showImage && endsWith(name, IMAGE_EXT)) items.add(new Item(file.getPath(), false, file.lastModified()));
            else if (showVideo && endsWith(name, VIDEO_EXT)) items.add(new Item(file.getPath(), true, file.lastModified()));
        }
    }

    private static boolean endsWith(String name, String[] extensions) {
        for (String extension : extensions) {
            if (name.endsWith(extension)) return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (imageLoader != null) imageLoader.clearMemoryCache();
        super.onDestroy();
    }
}
