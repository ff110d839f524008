package com.lanvebex.vplmradedictionaryinterfaces;

/**
 * Settings for one customized attribute; several setters may replace the value given, so read it
 * back after setting.
 */
public interface IVPLMRADEDictionaryAttribute extends IVPLMRADEDictionaryBaseObject {

	/**
	 * Redeclares getName from the base interface, so both contracts name the same value.
	 */
	public abstract String getName();

	public abstract String getAttributeType();

	public abstract boolean isCAAExposed();

	/**
	 * Bounds, length and magnitude are passed as strings, not numbers, so callers format and parse
	 * them.
	 */
	public abstract String getCollectionType();

	public abstract String getDefaultValue();
	
	/**
	 * set whether this attribute has a default value.
	 * @param hasDefault
	 */
	public abstract void setHasDefault(boolean hasDefault);
	

	/**
	 * Read together with getDefaultValue; the flag decides whether a default applies.
	 */
	public abstract boolean hasDefault();

	public abstract String getLower();

	public abstract String getMagnitude();

	public abstract String getMaxLength();

	public abstract String getProtection();

	public abstract String getUpper();

	public abstract boolean isMandatory();

	/**
	 * Different from getMagnitude: this tells whether a magnitude applies, the other returns its
	 * value.
	 */
	public abstract boolean isMagnitude();
	
	public abstract boolean isMultiValuated();

	/**
	 * Setters that declare the exception reject values outside the authorized lists;
	 * setDefaultValue and setMandatory never throw.
	 */
	public abstract void setCollectionType(String collectionType) throws VPLMRADEDictionaryException;

	public abstract void setDefaultValue(String defaultValue);

	public abstract void setLower(String lower) throws VPLMRADEDictionaryException;

	/**
	 * 
	 * @param magnitude must be taken among authorized values.
	 * @throws VPLMRADEDictionaryException
	 */
	public abstract void setMagnitude(String magnitude) throws VPLMRADEDictionaryException;

	/**
	 * 
	 * @param maxLength is automatically put to "0" if not needed
	 * (see {@link #isMaxLengthNeeded()}) or cannot delete.
	 * @throws VPLMRADEDictionaryException
	 */
	public abstract void setMaxLength(String maxLength) throws VPLMRADEDictionaryException;

	/**
	 * 
	 * @param protection is automaticaly set to "Unprotected"
	 * if protection is not needed.
	 * @throws VPLMRADEDictionaryException
	 */
	public abstract void setProtection(String protection) throws VPLMRADEDictionaryException;

	public abstract void setUpper(String upper) throws VPLMRADEDictionaryException;

	/**
	 * 
	 * @param mandatory is automatically set to "false" if the flag is not
	 * changeable for this attribute (see {@link #isMandatoryFlagChangeable()}).
	 */
	public abstract void setMandatory(boolean mandatory);

	/**
	 * The available CAA exposure flag may be decided by the owning type (see isCAAExpositionNeeded
	 * there).
	 */
	public abstract void setCAAExposition(boolean caaexposed);
	
	/**
	 * @param enumeration the enum referenced by this attribute
	 */
	public abstract void setTargetRef(IVPLMRADEDictionaryEnum enumeration);

	/**
	 * Retrieve the custo type that the current attribute refers to.
	 * @return the custo type of the target of the current attribute, null
	 * if the target is not a customization reference, or if the attribute has no
	 * reference (ie its type is different than TargetRef).
	 */
	public abstract IVPLMRADEDictionaryEnum getCustoTargetRef();
	
	/**
	 * Check if the current attribute can be referenced in an IdentifierSet
	 * @return
	 */
	public boolean isAuthorizedForIdSet();

	/**
	 * Reset flags say whether the value is cleared when the object is cloned or a new version is
	 * made.
	 */
	public void setResetOnCloning(boolean resetOnCloning);

	public void setResetOnNewVersion(boolean resetOnNewVersion);
	
	public boolean isResetOnCloning();

	public boolean isResetOnNewVersion();

	/**
	 * Ask the interfaces if the attributes fill's
	 * identifer set, unique, perfomanceIndex and
	 * etc are still modifiable.
	 * @return
	 */
	public boolean isMandatoryFlagChangeable();

	/**
	 * Is the attribute has a max lenght.
	 * @return
	 */
	public boolean isMaxLengthNeeded();

	/**
	 * This methods should be used for MapDMCInterface and related.
	 * @return the attribute type of the current attribute matching
	 * the attribute Type that one get by calling the method 
	 * com.netvibes.modeler.data.handlers.ObjectAttributeIntf.getAttributeType().
	 * Indeed, in this Custo interface, we have some type as "Date",
	 * "Integer32" etc that don't have a corresponding type in 
	 * DCMInterface. Some types like "Float" can only be distinguished
	 * with the magnitude that may be internals. thus thru this method 
	 * we'll get the good attributeType. 
	 */
	public abstract String getAttributeTypeForDMC();
	
}
