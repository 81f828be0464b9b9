package com.selriria.paybyspace;

import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;

/**
 * Starts the embedded EJB container that serves the managers to remote clients over ejbd, and
 * keeps it running until the process is stopped.
 */
public final class PayBySpaceServer {

	private PayBySpaceServer() {
	}

	public static void main(String[] args) throws InterruptedException {
		String port = System.getProperty("ejbd.port", "4201");
		Properties properties = new Properties();
		properties.put("openejb.embedded.remotable", "true");
		properties.put("ejbd.bind", "127.0.0.1");
		properties.put("ejbd.port", port);
		properties.put("paybyspaceDatabase", "new://Resource?type=DataSource");
		properties.put("paybyspaceDatabase.JdbcDriver", System.getProperty("paybyspaceDatabase.JdbcDriver", "org.hsqldb.jdbcDriver"));
		properties.put("paybyspaceDatabase.JdbcUrl", System.getProperty("paybyspaceDatabase.JdbcUrl", "jdbc:hsqldb:file:data/paybyspace"));
		final EJBContainer container = EJBContainer.createEJBContainer(properties);
		Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		System.out.println("PayBySpace server ready: clients connect to ejbd://127.0.0.1:" + port);
		Thread.currentThread().join();
	}
}
