package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * The custimization of an enum
 *
 */
public interface IVPLMRADEDictionaryEnum extends IVPLMRADEDictionaryBaseObject {

	/**
	 * The list if the custo enumerators that
	 * have been already created for this enum.
	 */
	public List getCustoEnumerators();

	/**
	 * Takes the logical name; deleteEnumerator takes the object returned here.
	 */
	public IVPLMRADEDictionaryEnumerator createEnumerator(String enumeratorLogicalName) throws VPLMRADEDictionaryException;

	public void deleteEnumerator(IVPLMRADEDictionaryEnumerator enumerator) throws VPLMRADEDictionaryException;

}
