package com.galmetec.util;

import java.io.File;

/**
 * 文件及文件夹操作工具类
 */
public class FileUtil {

	/**
	 * 创建路径
	 * @param path 文件夹路径，如果父级目录不存在，父级目录一并创建
	 * @return 绝对路径
	 */
	public static String createDirectory(String path) throws Exception {
		File file = new File(path);
		// Parent directories are created too. The mkdirs result is only printed, so the absolute
		// path is returned even if creation fails.
		if (!file.exists()) {
			System.out.println("Mkdir : " + file.mkdirs() + "  path : " + path);
		}
		return file.getAbsolutePath();
	}
	/**
	 * 判断文件是否存在
	 * @param path 文件路径
	 * @return 是否存在
	 */
	public static boolean isExistFile(String path){
		File file =  new File(path);
		if(file.exists()){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 将源文件夹下面的子文件移动到传入的目标文件夹下面
	 * @param source 文件夹路径，绝对路径
	 * @param target 目标文件夹路径，绝对路径
	 * @throws Exception 抛出异常，请检查路径
	 */
	public static void moveAllFiles(String source, String target) throws Exception {
		System.out.println(target);
		File srcfile = new File(source);
		// 判断源文件夹是否存在
		if (!srcfile.exists()) {
			throw new Exception("source not exist  " + source);
		}
		// Both source and target must be existing directories.
		if (srcfile.isFile()) {
			throw new Exception("source is file  " + source);
		}
		File tag = new File(target);
		
		// 判断目标文件夹是否存在
		if (!tag.exists()) {
			throw new Exception("target not exist  " + target);
		}
		if (tag.isFile()) {
			throw new Exception("target is file  " + target);
		}
		// Moves each entry by rename. On a name clash, "0" is prefixed until the name is free,
		// e.g. a.txt becomes 0a.txt, then 00a.txt.
		for (File file : srcfile.listFiles()) { // 移动目录下的所有文件
			String tmpPath = tag.getAbsolutePath();
			File tmpTagfile = new File(tag.getAbsoluteFile() + "/" + file.getName());
			while (tmpTagfile.exists()) {
				String filename = tmpTagfile.getName();
				String filePath = tmpTagfile.getParentFile().getAbsolutePath();
				tmpPath = filePath + "/0" + filename;
				tmpTagfile = new File(tmpPath);

			}
			// A failed rename throws, naming the entry that stayed in source.
			if (!file.renameTo(tmpTagfile)) {
				throw new Exception("move failed  " + file);
			}

		}
	}
	/**
	 * 移动文件
	 * @param source 需要移动的文件绝对路径
	 * @param target 目标路径
	 * @return 实际移动到的路径，源文件不存在或移动失败返回null
	 */
	public static String move(String source,String target) {
		
		File srcfile = new File(source);

		// 判断源文件夹是否存在
		if (!srcfile.exists()) {
			return null;
		}
		String tmpPath = target;
		File tmpfile=new File(tmpPath);
		// Same clash rule as moveAllFiles, e.g. a target x.log that exists becomes 0x.log.
		while(tmpfile.exists()){
			String filename = tmpfile.getName();
			String filePath = tmpfile.getAbsoluteFile().getParentFile().getAbsolutePath();
			tmpPath = filePath + "/0" +  filename;
			tmpfile = new File(tmpPath);
		}
		if (!srcfile.renameTo(tmpfile)) {
			return null;
		}
		
	 // Returns the chosen path; null when the rename fails.
	 return tmpPath;
	}
	/**
	 * 创建文件夹
	 * @param path 路径
	 */
	public static void mkdirs(String path) {
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
	}

	public static void main(String[] args) {
	}
}
