/*
 * Checks how JDTTypeSignatureUtils classifies JDT type signatures, both resolved (L...;) and
 * unresolved (Q...;), and how it shows a signature by simple names.
 */
package org.zenlevik.integration.java.generation.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JDTTypeSignatureUtilsTest
{
	@Test
	void classifiesResolvedAndUnresolvedSignatures()
	{
		// An unresolved simple name String counts. A resolved name must be java.lang.String, so a
		// String of another package does not.
		assertTrue(JDTTypeSignatureUtils.isString("QString;"));
		assertTrue(JDTTypeSignatureUtils.isString("Ljava.lang.String;"));
		assertFalse(JDTTypeSignatureUtils.isString("Lcom.shop.String;"));
		assertTrue(JDTTypeSignatureUtils.isNumeric("I"));
		assertTrue(JDTTypeSignatureUtils.isNumeric("Ljava.math.BigDecimal;"));
		// An array of int is not numeric. byte and byte[] are binary, but byte[][] is not.
		assertFalse(JDTTypeSignatureUtils.isNumeric("[I"));
		assertTrue(JDTTypeSignatureUtils.isBinary("[B"));
		assertTrue(JDTTypeSignatureUtils.isBinary("B"));
		assertFalse(JDTTypeSignatureUtils.isBinary("[[B"));
		assertTrue(JDTTypeSignatureUtils.isBoolean("QBoolean;"));
		assertTrue(JDTTypeSignatureUtils.isObjectOnly("QObject;"));
		assertTrue(JDTTypeSignatureUtils.isParameterized("QList<QString;>;"));
		assertTrue(JDTTypeSignatureUtils.isWildcard("*"));
		assertTrue(JDTTypeSignatureUtils.isVoid("V"));
	}

	@Test
	void showsTheTypeBySimpleNames()
	{
		// Spaces are removed before comparing, so only the names and the nesting are checked, not
		// the spacing around separators.
		assertEquals("Map<String,List<Integer>>", JDTTypeSignatureUtils.typeSignatureToDisplayString("Ljava.util.Map<Ljava.lang.String;Ljava.util.List<Ljava.lang.Integer;>;>;").replace(" ", ""));
	}
}
