package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * A customized type: its own attributes, identifier set, uniques and performance indexes, all
 * sharing one naming family.
 */
public interface IVPLMRADEDictionaryType extends IVPLMRADEDictionaryBaseObject {
	
	/**
	 * @return ArrayList of all attribute of this Type.
	 * This list doesn't contain any attribute of Type
	 * that are ancestors of the customizable Type.
	 * The list contains obj of Type ObjectAttributeIntf or any 
	 * of its sub-interfaces as defined in NV.
	 */
	public List getCustoAttributes();

	/**
	 * Only finds attributes declared on this type; an inherited name is not found here.
	 */
	public IVPLMRADEDictionaryAttribute getCustoAttribute(String attributeName);

	/**
	 * @return ArrayList of logical names of attributes Inherited by current Type
	 */
	public List getInheritAttributesNames();
	
	/**
	 * 
	 * @return the name of superType of the current type
	 */
	public String getSuperName();
	
	/**
	 * Elements are IVPLMRADEDictionaryUnique, for both this list and getUniques.
	 */
	public List getPerfosIndexes();
	
	/**
	 * Uniques and performance indexes share one object type, so keep track of which list an object
	 * came from.
	 */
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
	 * 
	 * @param attributeName must be unique for this customization family (you cannot
	 * redefined a property in a subtype if the property  already exist in one ancestor)
	 * @param attributeType must be taken among supported Types that can be found 
	 * thru getAttributeTypeAuthorized().
	 * @param attributeCollectionType must be among values retrieve from getCollectionTypeAuthorizedForAttribute().
	 * @param attributeProtection will be automatically set to Unprotected if 
	 * "protection" is not needed.
	 * @param isMandatory means this property is compulsory, but ataches a unique Type. 
	 * MultiTypes cannot be mandatory. Types marked as mandatoty cannot be
	 * put in PerfomanceIndex, Unique nor IdSetNeeded. CAA Level is
	 * null if CAAExposition is not needed (see {@link #isCAAExpositionNeeded()}).
	 * @param isCAAExposed whether the attribute is exposed in CAA
	 * @throws VPLMRADEDictionaryException if 
	 * <li> the attributeName is already existing for the requested IVPLMRADEDictionaryType.</li>
	 * <li> the attributeType of the current attribute is not containes in the list provided by
	 * getAttributeTypeAuthorized().</li>
	 * <li> There is no modeler where root type can be authored (ie modification of root
	 * type is not authorized for enduser : which is actually the case for enduser having more added
	 * modeler, because those modelers cannot be modified).</li>
	 * <li>The attribute cannot be created in the hierarchy where the current Type is located.</li>
	 * <li>attributeProtection is not equals to values provided by {@link #getProtectionFlagAuthorizedForAttribute()}</li>
	 * <li>attributeCollectionType is not equals to one of values provides by {@link #getCollectionTypeAuthorizedForAttribute()}</li>
	 * 
	 */
	public IVPLMRADEDictionaryAttribute createAttribute(String attributeName,	String attributeType, String attributeCollectionType,String attributeProtection, boolean isMandatory, boolean isCAAExposed)
			throws VPLMRADEDictionaryException;

	/**
	 * Create for the current type a IVPLMRADEDictionaryIdentifierSet with the name idSetName
	 * which is composed of the attributes listed in attributes. The implementation
	 * must check that everything is OK (ie no other idset for the customizable type,
	 * 
	 * @param idSetName is the name given to the object IdentifierSet customizable Type.
	 * @param attributes is a string list containing the names of the attributes that compose the IdSet.
	 * @return null if the method failed, throws an exception explaining the reasons, otherwise
	 * it returns the VPLMRADEDictionaryIdentifierSet customizable Object.
	 * @throws VPLMRADEDictionaryException
	 */
	public IVPLMRADEDictionaryIdentifierSet createIdSet(String idSetName, List attributes)throws VPLMRADEDictionaryException;

	/**
	 * Same argument rules as createIdSet: names of attributes on this type.
	 */
	public IVPLMRADEDictionaryUnique createPerfoIndex(String perfoIndexName, List attributes)throws VPLMRADEDictionaryException;

	/**
	 * A unique is built from attribute names; mandatory rules limit which attributes fit.
	 */
	public IVPLMRADEDictionaryUnique createUnique(String uniqueName, List attributes)throws VPLMRADEDictionaryException;

	/**
	 * Use these strings for attributeType; isTargetRefNeeded and isMaxLengthNeeded take them too.
	 */
	public List getAttributeTypeAuthorized();

	/**
	 * Check whether this root Type already subtype this attribute name
	 * in his family tree.
	 */
	public boolean isAttributeNameAlreadyExist(String attributeName);

	/**
	 * Values from these lists are the only ones createAttribute accepts.
	 */
	public List getCollectionTypeAuthorizedForAttribute() ;

	public List getProtectionFlagAuthorizedForAttribute();

	/**
	 * Same source as getAuthorizedMagnitudes; both give the allowed magnitude values.
	 */
	public List getMagnitudeAuthorizedForAttribute();

	/**
	 * Same checks as createAttribute without creating, so a name clash shows before any change.
	 */
	public void checkCustoAttribute(String attributeName, String stringType, String attributeCollectionType) throws VPLMRADEDictionaryException;

	/**
	 * Validates an identifier set before it is created.
	 */
	public void checkIdentifierSet(String strIdSetName, List attributes) throws VPLMRADEDictionaryException;

	/**
	 * Delete the object returned by the matching create or get call.
	 */
	public void deleteCustoUnique(IVPLMRADEDictionaryUnique aCustoUnique)	throws VPLMRADEDictionaryException;

	public void deleteCustoPerfoIndex(IVPLMRADEDictionaryUnique aCustoIndex)throws VPLMRADEDictionaryException;

	public void deleteCustoIdSet(IVPLMRADEDictionaryIdentifierSet aCustoIdSet)throws VPLMRADEDictionaryException;

	/**
	 * Attributes used in an identifier set, unique or index may be refused by the implementation.
	 */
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
	 * Per attribute type; when false, setMandatory on that attribute is forced to false.
	 */
	public abstract boolean isMandatoryFlagChangeable(String attributeType) ;

	/**
	 * Tells whether attributes of this type need CAA exposure; it does not set the type level.
	 */
	public abstract boolean isAttributeCAAExpositionNeeded();

	/**
	 * The type-level flag; getCAAExpositionLevel returns what was last set.
	 */
	public void setCAAExpositionLevel(boolean CAAExpositionNeeded);

	public boolean getCAAExpositionLevel();

	/**
	 *  Is the current type forcing its atributes to all be exposable in CAAV5 ?
	 */
	public boolean is3DXMLExposed();

	/**
	 * When false, the CAA level does not apply to this type.
	 */
	public boolean isCAAExpositionNeeded();

	/**
	 * The same values are listed by getAuthorizedMagnitudes.
	 */
	public boolean isMagnitudeAuthorized(String magnitude);

	public List getAuthorizedMagnitudes();

}
