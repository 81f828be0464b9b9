package com.selriria.paybyspace;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.RemoteException;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.transaction.UserTransaction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

/**
 * Boots the embedded container once for all tests (no port, in-memory database) and injects
 * the beans and the persistence context into each test.
 */
public abstract class ContainerTestCase {

	private static EJBContainer s_container;

	@PersistenceContext
	protected EntityManager m_entityManager;

	@Resource
	protected UserTransaction m_transaction;

	@BeforeEach
	public void inject() throws Exception {
		if (s_container == null) {
			s_container = EJBContainer.createEJBContainer();
		}
		s_container.getContext().bind("inject", this);
	}

	/**
	 * Stores the entities in one transaction, in the order given.
	 */
	protected void store(Object... entities) throws Exception {
		m_transaction.begin();
		for (Object entity : entities) {
			m_entityManager.persist(entity);
		}
		m_transaction.commit();
	}

	/**
	 * Asserts that a manager refused the call with a RemoteException naming the given text, which
	 * the container hands on inside an EJBException.
	 */
	protected static void assertRefused(String named, Executable call) {
		EJBException e = assertThrows(EJBException.class, call);
		assertTrue(e.getCause() instanceof RemoteException);
		assertTrue(e.getMessage().contains(named), e.getMessage());
	}
}
