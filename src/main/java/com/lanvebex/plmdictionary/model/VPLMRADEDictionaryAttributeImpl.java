/*
 * Holds one attribute of a type, with its defaults set in the field initializers. Its rule methods
 * defer to the owning type (_type), passing the attribute's type name. Its setters either refuse a
 * value by throwing VPLMRADEDictionaryException or quietly force it to a permitted one: mandatory,
 * protection and max length are forced this way. Some setters depend on others: setCollectionType
 * re-applies the mandatory rule, and setProtection keeps its value only once setCAAExposition has
 * turned exposure on. VPLMRADEDictionaryFile reads and writes the package-private fields directly,
 * so values it loads bypass these checks.
 */
package com.lanvebex.plmdictionary.model;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * An attribute of a type; the setters apply the rules of VPLMRADEDictionaryTypeImpl.
 */
public class VPLMRADEDictionaryAttributeImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryAttribute {

	/**
	 * The owning type, which answers every rule question below. A set's membership is checked
	 * through it too.
	 */
	VPLMRADEDictionaryTypeImpl _type;
	String _attributeType;
	String _collectionType = "Single";
	String _protection = "Unprotected";
	String _defaultValue;
	String _lower;
	String _upper;
	String _magnitude;
	/**
	 * "0" stands for no length, and setMaxLength stores it whenever the attribute type needs no
	 * length.
	 */
	String _maxLength = "0";
	String _targetRef;
	boolean _mandatory = false;
	boolean _caaExposed = false;
	boolean _hasDefault = false;
	boolean _resetOnCloning = false;
	boolean _resetOnNewVersion = false;

	//------------------------------
	VPLMRADEDictionaryAttributeImpl(VPLMRADEDictionaryTypeImpl in_type, String in_name, String in_attributeType) {
		super(in_name);
		_type = in_type;
		_attributeType = in_attributeType;
	}//constructor

	//	true while an identifier set, unique or performance index of the type holds this attribute
	boolean isUsedInSet() {
		// Each entry of the type's sets is cast to VPLMRADEDictionaryUniqueImpl and matched on
		// this attribute's name, so a set listing the name holds the attribute even if it was
		// never linked to this object.
		for (Object set : _type.getSets())
			if (((VPLMRADEDictionaryUniqueImpl) set)._attributeNames.contains(getName()))
				return true;
		return false;
	}

	public boolean isDeleteAuthorized() {
		// Deletion is refused for an attribute of the host's base model and for one still named by
		// any set.
		return super.isDeleteAuthorized() && !isUsedInSet();
	}

	//------------------------------
	public String getAttributeType() {
		return _attributeType;
	}

	public String getCollectionType() {
		return _collectionType;
	}

	public String getDefaultValue() {
		return _defaultValue;
	}

	public boolean hasDefault() {
		return _hasDefault;
	}

	public String getLower() {
		return _lower;
	}

	public String getUpper() {
		return _upper;
	}

	public String getMagnitude() {
		return _magnitude;
	}

	public String getMaxLength() {
		return _maxLength;
	}

	public String getProtection() {
		return _protection;
	}

	public boolean isMandatory() {
		return _mandatory;
	}

	public boolean isCAAExposed() {
		return _caaExposed;
	}

	public boolean isResetOnCloning() {
		return _resetOnCloning;
	}

	public boolean isResetOnNewVersion() {
		return _resetOnNewVersion;
	}

	//------------------------------
	//	rules
	//------------------------------
	public boolean isMagnitude() {
		return "Float".equals(_attributeType);
	}

	public boolean isMultiValuated() {
		return "List".equals(_collectionType);
	}

	public boolean isAuthorizedForIdSet() {
		// An attribute qualifies for an identifier set only if the type accepts its attribute
		// type, it is not mandatory and it holds a single value.
		return _type.isAttributeAuthorizedForIdSet(_attributeType) && !_mandatory && !isMultiValuated();
	}

	public boolean isMandatoryFlagChangeable() {
		// setMandatory relies on this, so a List attribute or one held in a set can never become
		// mandatory.
		return _type.isMandatoryFlagChangeable(_attributeType) && !isMultiValuated() && !isUsedInSet();
	}

	public boolean isMaxLengthNeeded() {
		return _type.isMaxLengthNeeded(_attributeType);
	}

	public String getAttributeTypeForDMC() {
		// A Float attribute with a magnitude reports that magnitude. Any other attribute is looked
		// up by position: its index in ATTRIBUTE_TYPES picks the entry at the same index in
		// DMC_TYPES.
		if (isMagnitude() && _magnitude != null)
			return _magnitude;
		return (String) VPLMRADEDictionaryTypeImpl.DMC_TYPES.get(VPLMRADEDictionaryTypeImpl.ATTRIBUTE_TYPES.indexOf(_attributeType));
	}

	public IVPLMRADEDictionaryEnum getCustoTargetRef() {
		// Only the enum's name is stored. It is resolved on every call through the factory, which
		// searches this type's modeler first and then each modeler in order, and the result is
		// null when the type needs no target ref.
		return _type.isTargetRefNeeded(_attributeType) ? _type._modeler._factory.getCustoEnum(_targetRef, _type._modeler) : null;
	}

	//------------------------------
	//	settings
	//------------------------------
	public void setCollectionType(String collectionType) throws VPLMRADEDictionaryException {
		// Because && binds tighter than ||, a value is refused if it is unknown, or if it is
		// "List" while the attribute sits in a set.
		if (!VPLMRADEDictionaryTypeImpl.COLLECTION_TYPES.contains(collectionType) || "List".equals(collectionType) && isUsedInSet())
			throw new VPLMRADEDictionaryException("collection type " + collectionType + " is not authorized for attribute " + getName());
		_collectionType = collectionType;
		// Re-applying the current flag clears mandatory after a switch to "List", since
		// isMandatoryFlagChangeable then fails.
		setMandatory(_mandatory);
	}

	public void setDefaultValue(String defaultValue) {
		_defaultValue = defaultValue;
	}

	public void setHasDefault(boolean hasDefault) {
		_hasDefault = hasDefault;
	}

	public void setLower(String lower) throws VPLMRADEDictionaryException {
		// The new bound is checked against the stored upper bound before it is kept, so a refused
		// value leaves _lower unchanged. For example, an Integer32 attribute with upper "10"
		// refuses lower "12".
		checkBounds(lower, _upper);
		_lower = lower;
	}

	public void setUpper(String upper) throws VPLMRADEDictionaryException {
		checkBounds(_lower, upper);
		_upper = upper;
	}

	private void checkBounds(String in_lower, String in_upper) throws VPLMRADEDictionaryException {
		// A null bound always passes, because checkBounds compares only when both sides are
		// numbers.
		Double lower = toNumber(in_lower);
		Double upper = toNumber(in_upper);
		if (lower != null && upper != null && lower > upper)
			throw new VPLMRADEDictionaryException("lower " + in_lower + " is above upper " + in_upper);
	}

	//	a bound is a number of the attribute's type, Integer32 or Float
	private Double toNumber(String in_value) throws VPLMRADEDictionaryException {
		try {
			// A null bound becomes null. A non-null bound must parse as an int for Integer32 or as
			// a double for Float; any other attribute type, or any text that does not parse, ends
			// at the throw below.
			if (in_value == null)
				return null;
			if ("Integer32".equals(_attributeType))
				return (double) Integer.parseInt(in_value);
			if (isMagnitude())
				return Double.parseDouble(in_value);
		} catch (NumberFormatException e) {
		}
		throw new VPLMRADEDictionaryException(in_value + " is no bound for attribute " + getName() + " of type " + _attributeType);
	}

	public void setMagnitude(String magnitude) throws VPLMRADEDictionaryException {
		if (!isMagnitude() || !_type.isMagnitudeAuthorized(magnitude))
			throw new VPLMRADEDictionaryException("magnitude " + magnitude + " is not authorized for attribute " + getName());
		_magnitude = magnitude;
	}

	public void setMaxLength(String maxLength) throws VPLMRADEDictionaryException {
		// String.valueOf turns null into "null", which fails the pattern. "0" and "012" are also
		// refused, while "1" and "250" pass.
		if (isMaxLengthNeeded() && !String.valueOf(maxLength).matches("[1-9][0-9]*"))
			throw new VPLMRADEDictionaryException("max length " + maxLength + " is not a positive number");
		_maxLength = isMaxLengthNeeded() ? maxLength : "0";
	}

	public void setProtection(String protection) throws VPLMRADEDictionaryException {
		// The value is checked even when the attribute is not exposed, but it is kept only while
		// _caaExposed is true. Call setCAAExposition first.
		if (!VPLMRADEDictionaryTypeImpl.PROTECTIONS.contains(protection))
			throw new VPLMRADEDictionaryException("protection " + protection + " is not authorized");
		_protection = _caaExposed ? protection : "Unprotected";
	}

	public void setMandatory(boolean mandatory) {
		// A request for true is kept only while the flag is changeable, and false is always
		// accepted.
		_mandatory = mandatory && isMandatoryFlagChangeable();
	}

	//	on for a 3DXML-exposed type, off where the type needs no attribute exposure
	public void setCAAExposition(boolean caaexposed) {
		// This reads as is3DXMLExposed() || (caaexposed && isAttributeCAAExpositionNeeded()), so a
		// 3DXML-exposed type forces exposure even when false is passed.
		_caaExposed = _type.is3DXMLExposed() || caaexposed && _type.isAttributeCAAExpositionNeeded();
		// Losing exposure also resets protection, keeping setProtection's rule true afterwards.
		if (!_caaExposed)
			_protection = "Unprotected";
	}

	public void setTargetRef(IVPLMRADEDictionaryEnum enumeration) {
		// Only the name is kept. It is resolved later by getCustoTargetRef.
		_targetRef = enumeration == null ? null : enumeration.getName();
	}

	public void setResetOnCloning(boolean resetOnCloning) {
		_resetOnCloning = resetOnCloning;
	}

	public void setResetOnNewVersion(boolean resetOnNewVersion) {
		_resetOnNewVersion = resetOnNewVersion;
	}

}//class
