/*
 * Checks that isConnection reports whether the set data source can open a connection to an
 * in-memory H2 database.
 */
package com.galmetec.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DatabaseUtilTest {

	@Test
	public void connectionIsCheckedThroughTheDataSource() {
		JdbcDataSource dataSource = new JdbcDataSource();
		dataSource.setURL("jdbc:h2:mem:check");
		DatabaseUtil util = new DatabaseUtil();
		util.setDataSource(dataSource);
		assertTrue(util.isConnection());

		JdbcDataSource broken = new JdbcDataSource();
		// IFEXISTS=TRUE makes H2 refuse to create the database, so opening it fails, and
		// isConnection must give false rather than throw.
		broken.setURL("jdbc:h2:mem:check;IFEXISTS=TRUE");
		util.setDataSource(broken);
		assertFalse(util.isConnection());
	}
}
