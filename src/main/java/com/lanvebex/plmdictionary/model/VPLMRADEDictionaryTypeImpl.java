/*
 * Describes a modeler type whose super type is found by name through its modeler's factory at each
 * call, so ancestry, inherited flags and inherited attribute names are not stored. Identifier-set
 * need, 3DXML exposure and CAA exposure hold when set on the type or on any ancestor, while
 * _caaLevel applies only to this type. Attribute names must be unique across the type's ancestors
 * and descendants. Identifier sets, indexes and uniques share one set of names and accept only
 * this type's own attributes that allow identifier sets. The constant lists give the allowed
 * attribute types, collections, protections and magnitudes.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * A type of a modeler; its family is its chain of super types (base and custo) and the types
 * that derive from it. The attribute rules are the constants below.
 */
public class VPLMRADEDictionaryTypeImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryType {

	/**
	 * Paired by position with DMC_TYPES below: Integer32 at index 1 maps to Integer, and TargetRef
	 * at index 5 maps to String.
	 */
	public static final List ATTRIBUTE_TYPES = Arrays.asList("String", "Integer32", "Float", "Boolean", "Date", "TargetRef");
	public static final List DMC_TYPES = Arrays.asList("String", "Integer", "Real", "Boolean", "Timestamp", "String");
	public static final List ID_SET_TYPES = Arrays.asList("String", "Integer32");
	/**
	 * Boolean is the one attribute type left out, so its mandatory flag cannot be changed.
	 */
	public static final List MANDATORY_CHANGEABLE_TYPES = Arrays.asList("String", "Integer32", "Float", "Date", "TargetRef");
	public static final List COLLECTION_TYPES = Arrays.asList("Single", "List");
	public static final List PROTECTIONS = Arrays.asList("Unprotected", "Internal", "External");
	public static final List MAGNITUDES = Arrays.asList("LENGTH", "MASS", "ANGLE", "TIME");

	/**
	 * Set only by newType; getSuperType dereferences it, so a type built with the bare constructor
	 * needs it assigned first.
	 */
	VPLMRADEDictionaryModelerImpl _modeler;
	/**
	 * Stored as a name and resolved at each call through the factory.
	 */
	String _superName;
	String _kind;
	boolean _subtypable = true;
	boolean _idSetNeeded = false;
	boolean _caaExposed = false;
	boolean _xml3dExposed = false;
	boolean _caaLevel = false;
	List _attributes = new ArrayList();
	List _idSets = new ArrayList();
	List _perfos = new ArrayList();
	List _uniques = new ArrayList();

	//------------------------------
	VPLMRADEDictionaryTypeImpl(String in_name) {
		super(in_name);
	}//constructor

	//	the class follows the kind: Type, Relation, Path or Resource
	static VPLMRADEDictionaryTypeImpl newType(VPLMRADEDictionaryModelerImpl in_modeler, String in_name, String in_superName, String in_kind) {
		// Any kind other than "Relation" or "Path", including "Type", "Resource" and null, gets
		// the plain class.
		VPLMRADEDictionaryTypeImpl type = "Relation".equals(in_kind) ? new VPLMRADEDictionaryRelationTypeImpl(in_name)
				: "Path".equals(in_kind) ? new VPLMRADEDictionaryPathTypeImpl(in_name) : new VPLMRADEDictionaryTypeImpl(in_name);
		type._modeler = in_modeler;
		type._superName = in_superName;
		type._kind = in_kind;
		return type;
	}

	VPLMRADEDictionaryTypeImpl getSuperType() {
		// Returns null when no type in the factory has that name, which ends the ancestor walk.
		return _modeler._factory.getType(_superName);
	}

	//	this type, then its super types up to the root
	List getAncestors() {
		List ancestors = new ArrayList();
		// The list always starts with this type; for MySub under MyPart under CoreEntity it is
		// [MySub, MyPart, CoreEntity], stopping where getSuperType returns null.
		for (VPLMRADEDictionaryTypeImpl type = this; type != null; type = type.getSuperType())
			ancestors.add(type);
		return ancestors;
	}

	//	the identifier set, then the performance indexes and the uniques
	List getSets() {
		List sets = new ArrayList(_idSets);
		sets.addAll(_perfos);
		sets.addAll(_uniques);
		return sets;
	}

	public boolean isDeleteAuthorized() {
		// Deletion is refused while any type in the factory names this one as its super type; only
		// then does the base rule apply.
		for (Object type : _modeler._factory.getTypes())
			if (equals(((VPLMRADEDictionaryTypeImpl) type).getSuperType()))
				return false;
		return super.isDeleteAuthorized();
	}

	//------------------------------
	//	family
	//------------------------------
	public String getSuperName() {
		return _superName;
	}

	public List getInheritAttributesNames() {
		List names = new ArrayList();
		List ancestors = getAncestors();
		// Skips index 0, this type itself, so for [MySub, MyPart, CoreEntity] only the attributes
		// of MyPart and CoreEntity are collected.
		for (Object type : ancestors.subList(1, ancestors.size()))
			names.addAll(getNames(((VPLMRADEDictionaryTypeImpl) type)._attributes));
		return names;
	}

	public boolean isIdSetNeeded() {
		// Recurses up the chain, so a flag set on any ancestor makes the result true for all its
		// descendants.
		return _idSetNeeded || getSuperType() != null && getSuperType().isIdSetNeeded();
	}

	public boolean is3DXMLExposed() {
		return _xml3dExposed || getSuperType() != null && getSuperType().is3DXMLExposed();
	}

	public boolean isCAAExpositionNeeded() {
		return _caaExposed || getSuperType() != null && getSuperType().isCAAExpositionNeeded();
	}

	public boolean isAttributeCAAExpositionNeeded() {
		// Attribute exposure needs both type-level exposure, which may be inherited, and this
		// type's own level flag.
		return isCAAExpositionNeeded() && _caaLevel;
	}

	public void setCAAExpositionLevel(boolean CAAExpositionNeeded) {
		_caaLevel = CAAExpositionNeeded;
	}

	public boolean getCAAExpositionLevel() {
		return _caaLevel;
	}

	//------------------------------
	//	attributes
	//------------------------------
	public List getCustoAttributes() {
		// Returns the live list, so changes by the caller affect this type.
		return _attributes;
	}

	public IVPLMRADEDictionaryAttribute getCustoAttribute(String attributeName) {
		return (IVPLMRADEDictionaryAttribute) getByName(_attributes, attributeName);
	}

	public boolean isAttributeNameAlreadyExist(String attributeName) {
		List ancestors = getAncestors();
		for (Object object : _modeler._factory.getTypes()) {
			VPLMRADEDictionaryTypeImpl type = (VPLMRADEDictionaryTypeImpl) object;
			// Checks this type, its descendants (types whose ancestors include this one) and its
			// ancestors; sibling types are not compared. In AttributesTest, MySub sees Size on its
			// parent MyPart.
			if ((type.getAncestors().contains(this) || ancestors.contains(type)) && type.getCustoAttribute(attributeName) != null)
				return true;
		}
		return false;
	}

	public void checkCustoAttribute(String attributeName, String stringType, String attributeCollectionType) throws VPLMRADEDictionaryException {
		checkName(attributeName, isAttributeNameAlreadyExist(attributeName), "attribute");
		// A null type or collection fails as well, since neither constant list contains null.
		if (!ATTRIBUTE_TYPES.contains(stringType) || !COLLECTION_TYPES.contains(attributeCollectionType))
			throw new VPLMRADEDictionaryException("attribute type " + stringType + " or collection type " + attributeCollectionType + " is not authorized");
	}

	public IVPLMRADEDictionaryAttribute createAttribute(String attributeName, String attributeType, String attributeCollectionType, String attributeProtection, boolean isMandatory, boolean isCAAExposed)
			throws VPLMRADEDictionaryException {
		checkCustoAttribute(attributeName, attributeType, attributeCollectionType);
		VPLMRADEDictionaryAttributeImpl attribute = new VPLMRADEDictionaryAttributeImpl(this, attributeName, attributeType);
		// The collection type is set before the mandatory flag; AttributesTest shows that a List
		// attribute reads back as not mandatory even when true is passed.
		attribute.setCollectionType(attributeCollectionType);
		attribute.setCAAExposition(isCAAExposed);
		attribute.setProtection(attributeProtection);
		attribute.setMandatory(isMandatory);
		_attributes.add(attribute);
		return attribute;
	}

	public void deleteCustoAttribute(IVPLMRADEDictionaryAttribute aCustoAttribute) throws VPLMRADEDictionaryException {
		delete(_attributes, aCustoAttribute);
	}

	//------------------------------
	//	rules of the attribute types
	//------------------------------
	public List getAttributeTypeAuthorized() {
		return ATTRIBUTE_TYPES;
	}

	public List getCollectionTypeAuthorizedForAttribute() {
		return COLLECTION_TYPES;
	}

	public List getProtectionFlagAuthorizedForAttribute() {
		return PROTECTIONS;
	}

	public List getMagnitudeAuthorizedForAttribute() {
		return MAGNITUDES;
	}

	public List getAuthorizedMagnitudes() {
		return MAGNITUDES;
	}

	public boolean isMagnitudeAuthorized(String magnitude) {
		return MAGNITUDES.contains(magnitude);
	}

	public boolean isTargetRefNeeded(String attributeType) {
		return "TargetRef".equals(attributeType);
	}

	public boolean isMaxLengthNeeded(String attributeType) {
		return "String".equals(attributeType);
	}

	public boolean isAttributeAuthorizedForIdSet(String attributeType) {
		return ID_SET_TYPES.contains(attributeType);
	}

	public boolean isMandatoryFlagChangeable(String attributeType) {
		return MANDATORY_CHANGEABLE_TYPES.contains(attributeType);
	}

	//------------------------------
	//	identifier set, performance indexes, uniques
	//------------------------------
	public IVPLMRADEDictionaryIdentifierSet getCustoIdentifierSet() {
		// Gives the first identifier set or null; checkIdentifierSet keeps this class from adding
		// a second one.
		return _idSets.isEmpty() ? null : (IVPLMRADEDictionaryIdentifierSet) _idSets.get(0);
	}

	public List getPerfosIndexes() {
		return _perfos;
	}

	public List getUniques() {
		return _uniques;
	}

	public void checkIdentifierSet(String strIdSetName, List attributes) throws VPLMRADEDictionaryException {
		// Allows at most one identifier set per type; indexes and uniques have no such limit.
		if (!_idSets.isEmpty())
			throw new VPLMRADEDictionaryException("type " + getName() + " already has an identifier set");
		checkSet(strIdSetName, attributes);
	}

	public IVPLMRADEDictionaryIdentifierSet createIdSet(String idSetName, List attributes) throws VPLMRADEDictionaryException {
		checkIdentifierSet(idSetName, attributes);
		return createSet(_idSets, idSetName, attributes);
	}

	public IVPLMRADEDictionaryUnique createPerfoIndex(String perfoIndexName, List attributes) throws VPLMRADEDictionaryException {
		return createSet(_perfos, perfoIndexName, attributes);
	}

	public IVPLMRADEDictionaryUnique createUnique(String uniqueName, List attributes) throws VPLMRADEDictionaryException {
		return createSet(_uniques, uniqueName, attributes);
	}

	/**
	 * Builds all three kinds as VPLMRADEDictionaryUniqueImpl and adds to the list given, after the
	 * name and attribute checks.
	 */
	private VPLMRADEDictionaryUniqueImpl createSet(List in_sets, String in_name, List in_attributes) throws VPLMRADEDictionaryException {
		checkSet(in_name, in_attributes);
		VPLMRADEDictionaryUniqueImpl set = new VPLMRADEDictionaryUniqueImpl(this, in_name);
		set._attributeNames.addAll(in_attributes);
		in_sets.add(set);
		return set;
	}

	private void checkSet(String in_name, List in_attributes) throws VPLMRADEDictionaryException {
		// The name must be unused across identifier sets, indexes and uniques of this type
		// together.
		checkName(in_name, getByName(getSets(), in_name) != null, "identifier set, unique or index");
		for (Object attributeName : in_attributes)
			checkSetAttribute((String) attributeName);
	}

	void checkSetAttribute(String in_attributeName) throws VPLMRADEDictionaryException {
		// Looks only in this type's own attributes, so inherited attributes are refused.
		// Package-private so that VPLMRADEDictionaryUniqueImpl.addAttribute applies the same rule.
		IVPLMRADEDictionaryAttribute attribute = getCustoAttribute(in_attributeName);
		if (attribute == null || !attribute.isAuthorizedForIdSet())
			throw new VPLMRADEDictionaryException(in_attributeName + " is no attribute of type " + getName() + " that may be in an identifier set, unique or index");
	}

	public void deleteCustoUnique(IVPLMRADEDictionaryUnique aCustoUnique) throws VPLMRADEDictionaryException {
		delete(_uniques, aCustoUnique);
	}

	public void deleteCustoPerfoIndex(IVPLMRADEDictionaryUnique aCustoIndex) throws VPLMRADEDictionaryException {
		delete(_perfos, aCustoIndex);
	}

	public void deleteCustoIdSet(IVPLMRADEDictionaryIdentifierSet aCustoIdSet) throws VPLMRADEDictionaryException {
		delete(_idSets, aCustoIdSet);
	}

}//class
