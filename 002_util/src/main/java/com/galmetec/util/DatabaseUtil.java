/*
 * Checks whether the configured DataSource can hand out a connection by borrowing one and closing
 * it at once. Any exception, including one from an unset DataSource, yields false.
 */
package com.galmetec.util;

import java.sql.Connection;

import javax.sql.DataSource;

/**
 * DatabaseUtil，判断当前数据库连接是否存在
 */
public class DatabaseUtil {

	// 持有数据库连接的地方
	private DataSource dataSource;

	/**
	 * 用于连接数据库 
	 * @return boolean
	 */
	public boolean isConnection() {
		try {
			Connection con = dataSource.getConnection();
			if (null == con) {
				return false;
			}
			// 检测完毕后归还连接
			try {
				con.close();
			} catch (Exception e) {
			}
			return true;
		} catch (Exception e) {
			return false;
		}

	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

}
