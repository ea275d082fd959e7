package com.galmetec.util;

import java.io.File;

/**
 * <p>Title: FileUtil</p>
 * <p>Description: 文件操作工具類</p>
 */
public class FileUtil {

	public FileUtil() {
	}

    /**
     * 创建指定文件夹
     * @param path
     * @throw Exception
     */
	public static String createDirectory(String path) throws Exception {
		File file = new File( path );
		if(false==file.exists()) {
			System.out.println("Mkdir : "+file.mkdirs()+"  path : "+path);
		}
		// Returns the absolute path whether the folder was just created or already existed.
		return file.getAbsolutePath();
	}
    /**
     * 判断文件是否存在
     * @param path
     */
    public static boolean isExistFile(String path) {
    	File file = new File( path );
    	if(file.exists()) return true;
    	return false;
    }

    /**
     * 移动源文件夹下所有文件的目标文件夹,如果有重名的文件加0操作
     * @param source 源文件夹
     * @param target 目标文件夹
	 * @throw Exception
     */
    public static void moveAllFiles(String source,String target) throws Exception {

    	File srcfile = new File(source);
    	if(false==srcfile.exists()) throw new Exception("source not exist  "+source);
    	if(true==srcfile.isFile()) throw new Exception("source is file  "+source);

    	File tag = new File(target);
    	if(false==tag.exists()) throw new Exception("target not exist  "+target);
    	if(true==tag.isFile()) throw new Exception("target is file  "+target);


    	// Only the direct children of source are listed, and each is renamed as one entry, so a
    	// subfolder moves with its contents.
    	for (File file : srcfile.listFiles()) {
    		File tmpTagfile = new File(tag.getAbsoluteFile()+"/"+file.getName());
    		String tmpPath = tag.getAbsolutePath();
    		// Each clash puts one more "0" before the name, e.g. a.txt becomes 0a.txt, then
    		// 00a.txt, until the name is free.
    		while(tmpTagfile.exists()) {
    			String filename = tmpTagfile.getName();
    			String filePath = tmpTagfile.getParentFile().getAbsolutePath();
    			tmpPath = filePath+"/0"+filename;
    			tmpTagfile = new File(tmpPath);
    		}
			if (!file.renameTo(tmpTagfile)) throw new Exception("move failed  "+file);
		}

    }

    /**
     * 移动文件或文件夹,如果目标已存在则在文件名前加0
     * @param source
     * @param target
     */
    public static String move(String source,String target) {
    	File srcfile = new File(source);
    	if(false==srcfile.exists()) return null;

    	File tmpfile = new File(target);
    	String tmpPath = target;
    	while(tmpfile.exists()) {
			String filename = tmpfile.getName();
			String filePath = tmpfile.getAbsoluteFile().getParentFile().getAbsolutePath();
			tmpPath = filePath+"/0"+filename;
			tmpfile = new File(tmpPath);
		}
    	if (!srcfile.renameTo(tmpfile)) return null;
    	// Returns the path actually used, which differs from target when a "0" prefix was added;
    	// null when source does not exist or the rename fails.
    	return tmpPath;
    }

    public static void mkdirs(String path) {
    	File f = new File(path);
		if (!f.exists()) {
    		f.mkdirs();
    	}
    }

	public static void main(String[] args) {
	}

}
