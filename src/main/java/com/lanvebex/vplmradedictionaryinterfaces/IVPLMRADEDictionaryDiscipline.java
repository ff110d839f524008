package com.lanvebex.vplmradedictionaryinterfaces;

/**
 * A discipline points to a resource type by name, not by object.
 */
public interface IVPLMRADEDictionaryDiscipline extends IVPLMRADEDictionaryBaseObject {
	/**
	 * 
	 * @return the name of the type which is referenced for the current discipline
	 */
	public abstract String getReferencedTypeName();
}//interface
