package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Relation types share the full attribute, index and identifier set contract of
 * IVPLMRADEDictionaryType.
 */
public interface IVPLMRADEDictionaryRelationType extends IVPLMRADEDictionaryBaseObject {
	
	/**
	 * Only attributes declared on this relation type, not those of its ancestors.
	 */
	public List getCustoAttributes();

	public IVPLMRADEDictionaryAttribute getCustoAttribute(String attributeName);

	/**
	 * @return ArrayList of logical names of attributes Inherited by current Type
	 */
	public List getInheritAttributesNames();
	
	/**
	 * Name only; the super relation type object is not returned.
	 */
	public String getSuperName();
	
	/**
	 * Both lists hold IVPLMRADEDictionaryUnique objects, the type the delete methods take.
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
	 * A performance index uses the same object type as a unique; pass it to deleteCustoPerfoIndex,
	 * not deleteCustoUnique.
	 */
	public IVPLMRADEDictionaryUnique createPerfoIndex(String perfoIndexName, List attributes)throws VPLMRADEDictionaryException;

	/**
	 * attributes is a list of attribute names; checks follow the identifier set rules.
	 */
	public IVPLMRADEDictionaryUnique createUnique(String uniqueName, List attributes)throws VPLMRADEDictionaryException;

	/**
	 * Returns the allowed attributeType strings for createAttribute; other values are rejected
	 * there.
	 */
	public List getAttributeTypeAuthorized();

	/**
	 * Check whether this root Type already subtype this attribute name
	 * in his family tree.
	 */
	public boolean isAttributeNameAlreadyExist(String attributeName);

	/**
	 * The three lists give the only values accepted for collection type, protection and magnitude.
	 */
	public List getCollectionTypeAuthorizedForAttribute() ;

	public List getProtectionFlagAuthorizedForAttribute();

	public List getMagnitudeAuthorizedForAttribute();

	/**
	 * Validation without side effects; the same rules as createAttribute for name, type and
	 * collection type.
	 */
	public void checkCustoAttribute(String attributeName, String stringType, String attributeCollectionType) throws VPLMRADEDictionaryException;

	/**
	 * Validates an identifier set before createIdSet, with the same arguments.
	 */
	public void checkIdentifierSet(String strIdSetName, List attributes) throws VPLMRADEDictionaryException;

	/**
	 * Each delete takes the object from the matching getter; a deletion refused by the
	 * implementation is reported by exception.
	 */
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
	 * When this is false for a type, setMandatory on such an attribute is forced to false.
	 */
	public abstract boolean isMandatoryFlagChangeable(String attributeType) ;

	/**
	 * Unlike isCAAExpositionNeeded, this is about the attributes, not the type itself.
	 */
	public abstract boolean isAttributeCAAExpositionNeeded();

	/**
	 * The level is kept as a boolean; getCAAExpositionLevel returns the last value set.
	 */
	public void setCAAExpositionLevel(boolean CAAExpositionNeeded);

	public boolean getCAAExpositionLevel();

	/**
	 *  Is the current type forcing its atributes to all be exposable in CAAV5 ?
	 */
	public boolean is3DXMLExposed();

	/**
	 * Decides whether the CAA level and per-attribute exposure apply to this type.
	 */
	public boolean isCAAExpositionNeeded();

	/**
	 * Magnitude checks go with setMagnitude on attributes, which rejects values not authorized
	 * here.
	 */
	public boolean isMagnitudeAuthorized(String magnitude);

	public List getAuthorizedMagnitudes();

}
