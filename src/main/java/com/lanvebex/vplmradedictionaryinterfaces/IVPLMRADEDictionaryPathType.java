package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Same member set as the type and relation type interfaces; changes must be kept in step across
 * all three.
 */
public interface IVPLMRADEDictionaryPathType extends IVPLMRADEDictionaryBaseObject {
	
	/**
	 * Holds only attributes declared here; inherited ones are given by name only through
	 * getInheritAttributesNames.
	 */
	public List getCustoAttributes();

	public IVPLMRADEDictionaryAttribute getCustoAttribute(String attributeName);

	/**
	 * @return ArrayList of logical names of attributes Inherited by current Type
	 */
	public List getInheritAttributesNames();
	
	public String getSuperName();
	
	/**
	 * Performance indexes and uniques both come back as the IVPLMRADEDictionaryUnique type.
	 */
	public List getPerfosIndexes();
	
	public List getUniques();

	/**
	 * get IdentifierSet of this customizable Type.
	 * @return null if no IdentifierSet defined
	 */
	public IVPLMRADEDictionaryIdentifierSet getCustoIdentifierSet();

	/**
	 * 
	 * @return true if the customization of the current type is Identifier Set compliant 
	 * (meaning that custo will requires the identifier set of one inherited type)
	 */
	public boolean isIdSetNeeded();

	/**
	 * Arguments should be taken from the authorized lists below; the exception carries the reason
	 * for a rejection.
	 */
	public IVPLMRADEDictionaryAttribute createAttribute(String attributeName,	String attributeType, String attributeCollectionType,String attributeProtection, boolean isMandatory, boolean isCAAExposed)
			throws VPLMRADEDictionaryException;

	/**
	 * attributes is a list of attribute names, as in IVPLMRADEDictionaryIdentifierSet.
	 */
	public IVPLMRADEDictionaryIdentifierSet createIdSet(String idSetName, List attributes)throws VPLMRADEDictionaryException;

	public IVPLMRADEDictionaryUnique createPerfoIndex(String perfoIndexName, List attributes)throws VPLMRADEDictionaryException;

	public IVPLMRADEDictionaryUnique createUnique(String uniqueName, List attributes)throws VPLMRADEDictionaryException;

	public List getAttributeTypeAuthorized();

	/**
	 * Check whether this root Type already subtype this attribute name
	 * in his family tree.
	 */
	public boolean isAttributeNameAlreadyExist(String attributeName);

	public List getCollectionTypeAuthorizedForAttribute() ;

	public List getProtectionFlagAuthorizedForAttribute();

	public List getMagnitudeAuthorizedForAttribute();

	/**
	 * Runs the same checks as createAttribute without creating, so a form can be validated first.
	 */
	public void checkCustoAttribute(String attributeName, String stringType, String attributeCollectionType) throws VPLMRADEDictionaryException;

	public void checkIdentifierSet(String strIdSetName, List attributes) throws VPLMRADEDictionaryException;

	public void deleteCustoUnique(IVPLMRADEDictionaryUnique aCustoUnique)	throws VPLMRADEDictionaryException;

	public void deleteCustoPerfoIndex(IVPLMRADEDictionaryUnique aCustoIndex)throws VPLMRADEDictionaryException;

	public void deleteCustoIdSet(IVPLMRADEDictionaryIdentifierSet aCustoIdSet)throws VPLMRADEDictionaryException;

	public void deleteCustoAttribute(IVPLMRADEDictionaryAttribute aCustoAttribute)throws VPLMRADEDictionaryException;

	/**
	 * 
	 * @param attributeType
	 * @return true if the type requires that a TargetRef object is referenced.
	 */
	public boolean isTargetRefNeeded(String attributeType);
	
	/**
	 * 
	 * @return true if the type requires that a maxLength should be given.
	 */
	public boolean isMaxLengthNeeded(String attributeType);

	/**
	 * 
	 * @return is the current attributeType forces the current Type to
	 * implement IdSet (to uncheck the flag Needed (see {@link #isIdSetNeeded()})
	 * and the idSet cannot be created by the user)
	 */
	public abstract boolean isAttributeAuthorizedForIdSet(String attributeType);
	
	/**
	 * Per attribute type: when false, the attribute's mandatory setting is forced.
	 */
	public abstract boolean isMandatoryFlagChangeable(String attributeType) ;

	public abstract boolean isAttributeCAAExpositionNeeded();

	/**
	 * Setter and getter for the type's CAA level; isCAAExpositionNeeded reports whether the level
	 * is needed.
	 */
	public void setCAAExpositionLevel(boolean CAAExpositionNeeded);

	public boolean getCAAExpositionLevel();

	/**
	 *  Is the current type forcing its atributes to all be exposable in CAAV5 ?
	 */
	public boolean is3DXMLExposed();

	public boolean isCAAExpositionNeeded();

	public boolean isMagnitudeAuthorized(String magnitude);

	public List getAuthorizedMagnitudes();

}
