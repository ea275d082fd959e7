package com.galmetec.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/**
 * 配置文件读取通用类
 */
public class PropertyFileReader {

	/* 缓存属性配置文件 */
	Properties property = null;

    /* 读取配置文件路径 */
    String file_path = "";

    /**
     * One reader per path string, kept for the life of the class; two spellings of the same file
     * get separate readers.
     */
    private static HashMap<String, PropertyFileReader> propFileReaderList = new HashMap<String, PropertyFileReader>();

	private PropertyFileReader(){
	}

	/**
	 * Synchronized so that threads asking for a new path share one instance and load the file
	 * once.
	 */
	public static synchronized PropertyFileReader getInstance(String path) throws IOException {

		// Later calls return the cached contents; the file on disk is not read again.
		if (propFileReaderList.containsKey(path)) return propFileReaderList.get(path);

		PropertyFileReader propFileReader = new PropertyFileReader();
		propFileReader.LoadFile(path);
		propFileReaderList.put(path, propFileReader);
		return propFileReader;
	}
    /**
     * LoadFile 读取配置文件
     * @param String file :配置文件路径
     * @throws IOException
     */
	private boolean LoadFile(String file) throws IOException {
		property = new Properties();
		file_path = file;
		/* 读取配置文件 */
		try (FileInputStream in = new FileInputStream(file_path)) {
			property.load(in);
		}
		catch (FileNotFoundException e)
		{
			throw e;
		}
		catch (IOException ex)
		{
			throw ex;
		}

		return true;
	}
	/**
	 * 得到属性值
	 * @param String propertyName ： 属性名称
	 * @return String : 属性值
	 */
	public String getPropertyValues(String propertyName) {

		 // A missing key gives null; found values are trimmed.
		 String propertyValues = property.getProperty(propertyName);

		 if (propertyValues!=null) propertyValues=propertyValues.trim();
		 return propertyValues;
	}
	/**
	 * 得到属性值，属性转化成int型
	 * @param String propertyName ： 属性名称
	 * @return int : 属性值，不存在时为-1
	 */
	public int getPropertyIntValues(String propertyName){
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues!=null) propertyValues=propertyValues.trim();
		else return -1;
		// A present but non-numeric value throws NumberFormatException; a missing key and a stored
		// -1 both return -1.
		return Integer.parseInt(propertyValues);
	}
	/**
	 * 得到属性值，属性转化成long型
	 * @param String propertyName ： 属性名称
	 * @return long : 属性值，不存在时为-1
	 */
	public long getPropertyLongValues(String propertyName){
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues!=null) propertyValues=propertyValues.trim();
		else return -1;
		return Long.parseLong(propertyValues);
	}
	/**
	 * 得到属性值，属性转化成Boolean型
	 * @param String propertyName ： 属性名称
	 * @return boolean : 属性值，不存在时为false
	 */
	public boolean getPropertyBooleanValues(String propertyName){
		String propertyValues = getPropertyValues(propertyName);
		if (propertyValues!=null) propertyValues=propertyValues.trim();
		else return false;
		// Any text other than "true", in any case, gives false.
		return Boolean.parseBoolean(propertyValues);
	}

	/**
	 * 设置属性值
	 * @param String name ： 属性名称
	 * @param String value ： 属性值
	 * @return Object : 原属性值
	 */
	public Object setPropertyValues(String name ,String value){
		// Changes only the cached copy shared by every holder of this path, until saveProperty
		// writes it.
		return property.setProperty(name, value);
	}
	/**
	 * 写入属性值到配置文件
	 */
	public void saveProperty(){
		try {
			FileOutputStream out = new FileOutputStream(file_path);
			// Rewrites the whole file with the path as header comment; earlier comments and key
			// order are not kept.
			property.store(out, file_path);
			out.close();
		} catch (FileNotFoundException e) {
			// Callers are not told whether the write succeeded.
			e.printStackTrace();
		}  catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 清除属性值
	 * @param String propertyName ： 属性名称
	 */
	public void clearProperty(String propertyName){
		property.remove(propertyName);
	}

	/**
	 * 返回缓存的全部属性
	 */
	public Properties getProperties(){
		return this.property;
	}

	 public static void main(String[] args) {

	 }
}
