package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * A named group of attributes of one type, by attribute name, not attribute objects.
 */
public interface IVPLMRADEDictionaryIdentifierSet extends IVPLMRADEDictionaryBaseObject {
	
	/**
	 * Retrieve a list of the attributes name that composed this ID Set.
	 * @return
	 */
	public List getAttributesNames();

	/**
	 * Add to the current id Set the attribute whose name is put in string.
	 * @param attributeName must be an attribute defined on the current customizable Type (and not in one ancestor)
	 * @throws VPLMRADEDictionaryException
	 */
	public void addAttribute(String attributeName) throws VPLMRADEDictionaryException;

	/**
	 * The current IDSet will no longer use the attribute whose name is put in String.
	 * @param attributeNameToRemove
	 * @throws VPLMRADEDictionaryException
	 */
	public void deleteAttribute(String attributeNameToRemove) throws VPLMRADEDictionaryException;
	
}
