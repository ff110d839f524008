package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Common base for dictionary objects; equals and hashCode are redeclared so implementations
 * compare by content they choose.
 */
public interface IVPLMRADEDictionaryBaseObject {
	
	public String getName();

	public boolean equals( Object obj);

	public int hashCode();

	/**
	 * Does the impl allow to delete this component ?
	 * @return
	 */
	public boolean isDeleteAuthorized();

	/**
	 * Free name/value properties; getPropertyValue takes a name from getPropertiesNames.
	 */
	public void addProperty(String name, String value);
	public void removeProperty(String name);
	public List getPropertiesNames();
	public String getPropertyValue(String name);

}//interface
