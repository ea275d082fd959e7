/*
 * Keeps one instance per path string in a static cache, each holding a Properties object loaded
 * from that file on first request. Loading creates the file and its parent folders when they are
 * absent, so a new path starts out empty. Reads and writes lock on the Properties object.
 * setPropertyValues and clearProperty change only memory until saveProperty writes the whole set
 * back to the same path.
 */
package com.galmetec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/**
 * 
 * 属性文档读取与保存工具类
 */
public class PropertyFileReader {

	/**
	 * Null until LoadFile runs; getInstance loads every instance it creates before returning it.
	 */
	Properties property = null;

	String file_path = "";

	// 存放实类
	private static HashMap<String, PropertyFileReader> propFileReaderList = new HashMap<String, PropertyFileReader>();

	/**
	 * Private, so instances come only from getInstance and its cache.
	 */
	private PropertyFileReader() {
		super();
	}

	/**
	 * 获取实类
	 * 
	 * @param path
	 *            文件路径
	 * @return 属性文档读取与保存工具类
	 * @throws IOException
	 *             抛出异常
	 */
	public synchronized static PropertyFileReader getInstance(String path)
			throws IOException {
		// The key is the path string as given, so two spellings of the same file give two
		// instances with separate Properties. Because the method is synchronized, concurrent first
		// calls for one path create one instance.
		if (propFileReaderList.containsKey(path)) {
			return propFileReaderList.get(path);
		} else {
			PropertyFileReader propFileReader = new PropertyFileReader();
			propFileReader.LoadFile(path);
			propFileReaderList.put(path, propFileReader);
			return propFileReader;
		}
	}

	/**
	 * 读取属性文档
	 * 
	 * @param file
	 *            属性文档绝对路径
	 * @return boolean true-执行成功，否则抛异常
	 * @throws IOException
	 *             抛出异常
	 */
	private boolean LoadFile(String file) throws IOException {
		property = new Properties();
		file_path = file;
		FileInputStream fileIS = null;
		try {
			// The file is resolved against the working directory, but file_path keeps the original
			// string, which saveProperty later writes to.
			File fileTemp = new File(file_path).getAbsoluteFile();
			if (!fileTemp.exists()) {
				if (!fileTemp.getParentFile().exists()) {
					fileTemp.getParentFile().mkdirs();
				}
				// An empty new file makes load read zero entries instead of failing.
				fileTemp.createNewFile();
			}
			fileIS = new FileInputStream(fileTemp);
			property.load(fileIS);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e1) {
			throw e1;
		} finally {
			if (fileIS != null) {
				try {
					fileIS.close();
				} catch (Exception e) {
				}
			}
		}

		// Failures surface as IOException before getInstance's put, so a path that fails to load
		// is not cached.
		return true;
	}

	/**
	 * 获取配置项的属性值
	 * 
	 * @param propertyName
	 *            属性名称
	 * @return 属性值
	 */
	public String getPropertyValues(String propertyName) {
		// Values come back trimmed; an absent key gives null.
		synchronized (property) {
			String propertyValues = property.getProperty(propertyName);
			if (propertyValues != null) {
				return propertyValues.trim();
			}
			return null;
		}
	}

	/**
	 * 获取配置项的整形属性值
	 * 
	 * @param propertyName
	 *            配置项的整形属性值
	 * @return 属性值，-1表明不存在
	 */
	public int getPropertyIntValues(String propertyName) {
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues != null) {
			// A non-numeric value throws NumberFormatException; an absent key and a stored "-1"
			// both give -1.
			return Integer.parseInt(propertyValues.trim());
		}
		return -1;
	}

	/**
	 * 获取配置项的长整型属性值
	 * 
	 * @param propertyName
	 *            长整型属性值
	 * @return 属性值，-1表明不存在
	 */
	public long getPropertyLongValues(String propertyName) {
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues != null) {
			return Long.parseLong(propertyValues.trim());
		}
		return -1;
	}

	/**
	 * 获取配置项的布尔值
	 * 
	 * @param propertyName
	 *            属性名称
	 * @return boolean true---属性值是true(注意大小写)， 否则false
	 */
	public boolean getPropertyBooleanValues(String propertyName) {
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues != null) {
			// Boolean.parseBoolean accepts "true" in any letter case; every other value gives
			// false.
			return Boolean.parseBoolean(propertyValues.trim());
		}
		return false;
	}

	/**
	 * 设置配置项属性值
	 * 
	 * @param name
	 *            配置项名称
	 * @param value
	 *            配置项值
	 * @return 返回添加成功对象
	 */
	public Object setPropertyValues(String name, String value) {
		synchronized (property) {
			// Returns the key's previous value, or null if it had none.
			return property.setProperty(name, value);
		}
	}

	/**
	 * 保存属性文档
	 */
	public synchronized void saveProperty() {
		synchronized (property) {
			FileOutputStream out = null;
			try {
				// Overwrites the whole file, with file_path written as the header comment. I/O
				// errors are printed, not thrown.
				out = new FileOutputStream(file_path);
				property.store(out, file_path);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception e) {
					}
				}
			}
		}

	}

	/**
	 * 删除属性文档属性项
	 * 
	 * @param propertyName
	 *            属性名称
	 */
	public synchronized void clearProperty(String propertyName) {
		synchronized (property) {
			// The removal stays in memory until saveProperty is called.
			property.remove(propertyName);
		}
	}

	public Properties getProperties() {
		return property;
	}

	/**
	 * main函数
	 * 
	 * @param args
	 *            参数集
	 * @throws IOException
	 *             读取文件失败时抛出
	 */
	public static void main(String[] args) throws IOException {

		// The first call creates this file and its folders if they are missing.
		PropertyFileReader p = PropertyFileReader.getInstance("d:/1/2/ee.properties");

		String name = p.getPropertyValues("shunicomsms.logfile");
		System.out.println(name);

	}
}
