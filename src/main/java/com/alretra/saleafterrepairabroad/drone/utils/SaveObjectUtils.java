/*
 * Writes a string to a new text file and reads .txt files back, reporting each outcome with a
 * short toast and, on failure, a log line. writeTxtToFile first calls makeFilePath, which creates
 * missing directories and then deletes and recreates the target. Each write therefore replaces the
 * file's content rather than adding to it, and the string is stored with a CRLF ending.
 */
package com.alretra.saleafterrepairabroad.drone.utils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

/**
 * describe：文本文件的保存与读取
 */

public class SaveObjectUtils {

	/**
	 * 文本内容写入文件存盘
	 * 
	 * @param sInput String
	 * @param fileName 文件名
	 */
	public static void writeTxtToFile(String sInput, String filePath,
			String fileName) {

		// filePath and fileName are joined by plain concatenation, so filePath must already end
		// with a separator.
		makeFilePath(filePath, fileName);
		String mPath = filePath + fileName;
		sInput = sInput + "\r\n";
		try {
			File file = new File(mPath);
			// Mode "rwd" writes content changes synchronously to storage; the seek lands at 0
			// because the file was just recreated.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			try {
				raf.seek(file.length());
				raf.write(sInput.getBytes());
			} finally {
				raf.close();
			}
			ToastUitl.showShort("保存成功");
		}catch (Exception e){
			LogX.e("Error on write File:" + e);
			ToastUitl.showShort("保存失败");
		}

	}

	// 生成文件
	public static File makeFilePath(String filePath, String fileName) {
		File file = null;
		try {
			file = new File(filePath);
			makeRootDirectory(file);

			filePath = filePath + fileName;

			file = new File(filePath);
			// An existing file is deleted so the new one starts empty; failures are only printed
			// and the File object is still returned.
			if (file.exists()) {
				file.delete();
			}

			file.createNewFile();// 创建文件
		} catch (Exception e) {
			e.printStackTrace();
		}

		return file;
	}

	// 生成文件夹
	public static void makeRootDirectory(File file) {
		try {
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
			LogX.e(e.toString());
		}
	}


	/**
	 * 读取txt文件内容
	 * 
	 * @param file
	 * @return 文件内容
	 */
	public static String getFileContent(File file) {
		StringBuilder content = new StringBuilder();
		// Names ending in "txt", with or without a dot, are read; a directory or any other name
		// yields an empty string with no toast.
		if (!file.isDirectory() && file.getName().endsWith("txt")) {
			try {
				InputStream instream = new FileInputStream(file);

					InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
					BufferedReader buffreader = new BufferedReader(inputreader);
					String line = "";
					try {
						while ((line = buffreader.readLine()) != null) {
							// Line endings become "\n", and a final "\n" is added even when the
							// file did not end with one.
							content.append(line).append("\n");
						}
					} finally {
						instream.close();
					}
					ToastUitl.showShort("打开成功");
			} catch (FileNotFoundException e) {
				LogX.e("The File doesn't not exist.");
				ToastUitl.showShort("打开失败");
			} catch (IOException e) {
				LogX.e(e.getMessage());
				ToastUitl.showShort("打开失败");
			}
		}

		return content.toString();
	}

}
