package org.zenlevik.extension.java.spring.bean;

/**
 * Spring bean settings of a core whose generated methods run in transactions.
 */
public interface Transactional
{
	/**
	 * The transaction propagation of the generated methods (a Spring Propagation name such as
	 * REQUIRED), or null for none.
	 */
	String getPropagation();

	void setPropagation(String propagation);
}
