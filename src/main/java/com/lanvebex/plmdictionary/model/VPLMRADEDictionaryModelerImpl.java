/*
 * Holds one modeler's types and enums and creates, checks and deletes the custo ones, finding
 * types across the whole factory by name. Type creation first runs checkCustoType: the modeler
 * must accept customizations, the new name must be free in the factory, and the super type must
 * exist and be subtypable. The new type copies its kind from the super type. saveCustoModeler runs
 * checkCustoModeler before writing, so a modeler whose custo types lack a super type or a needed
 * identifier set is not written. Enum names are checked against base enums in every modeler and
 * against all enums of this modeler.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * A modeler with its types and enums; the host's modelers also hold their base ones. _custo: it
 * can contain customizations; _author and _use: the current user's rights on it.
 */
public class VPLMRADEDictionaryModelerImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryModeler {

	VPLMRADEDictionaryFactoryImpl _factory;
	String _superModelerName;
	/**
	 * When false, checkCustoType refuses every new type for this modeler.
	 */
	boolean _custo = true;
	boolean _author = true;
	boolean _use = true;
	/**
	 * Holds base and custo types together; getCusto filters out the custo ones.
	 */
	List _types = new ArrayList();
	List _enums = new ArrayList();

	//------------------------------
	VPLMRADEDictionaryModelerImpl(VPLMRADEDictionaryFactoryImpl in_factory, String in_name, String in_superModelerName) {
		super(in_name);
		_factory = in_factory;
		_superModelerName = in_superModelerName;
	}//constructor

	//------------------------------
	public String getSuperModelerName() {
		return _superModelerName;
	}

	public List getCustoTypes() {
		return getCusto(_types);
	}

	public IVPLMRADEDictionaryType getCustoType(String logicCustoTypeName) throws VPLMRADEDictionaryException {
		// Takes the text after the first ':', so "Mod:MyType" looks up "MyType". A name with no
		// ':' gives indexOf -1, and substring(0) keeps the whole name.
		Object type = getByName(getCustoTypes(), logicCustoTypeName.substring(logicCustoTypeName.indexOf(':') + 1));
		if (type == null)
			throw new VPLMRADEDictionaryMissingTypeException("modeler " + getName() + " has no custo type " + logicCustoTypeName);
		return (IVPLMRADEDictionaryType) type;
	}

	public void checkCustoType(String typeName, String superTypeName) throws VPLMRADEDictionaryException {
		if (!_custo)
			throw new VPLMRADEDictionaryException("modeler " + getName() + " can contain no customization");
		checkName(typeName, _factory.getType(typeName) != null, "type");
		VPLMRADEDictionaryTypeImpl superType = _factory.getType(superTypeName);
		if (superType == null || !superType._subtypable)
			throw new VPLMRADEDictionaryMissingTypeException("super type " + superTypeName + " is unknown or cannot be subtyped");
	}

	public IVPLMRADEDictionaryType createCustoType(String typeName, String superTypeName) throws VPLMRADEDictionaryException {
		checkCustoType(typeName, superTypeName);
		// checkCustoType has already confirmed the super type exists, so reading its _kind here
		// cannot hit a null.
		VPLMRADEDictionaryTypeImpl type = VPLMRADEDictionaryTypeImpl.newType(this, typeName, superTypeName, _factory.getType(superTypeName)._kind);
		_types.add(type);
		return type;
	}

	public void deleteCustoType(IVPLMRADEDictionaryType aCustoType) throws VPLMRADEDictionaryException {
		delete(_types, aCustoType);
	}

	public boolean isTypeCAAExpositionNeeded(String superTypeName) {
		VPLMRADEDictionaryTypeImpl superType = _factory.getType(superTypeName);
		// Gives false for an unknown super type instead of throwing.
		return superType != null && superType.isCAAExpositionNeeded();
	}

	//------------------------------
	public void checkCustoModeler() throws VPLMRADEDictionaryException {
		for (Object object : getCustoTypes()) {
			VPLMRADEDictionaryTypeImpl type = (VPLMRADEDictionaryTypeImpl) object;
			// A missing super type is reported before the identifier-set rule, which needs that
			// super type for its inherited flag.
			if (type.getSuperType() == null)
				throw new VPLMRADEDictionaryMissingTypeException(type);
			// isIdSetNeeded also looks at ancestors, so an identifier set is required whenever any
			// super type asks for one.
			if (type.isIdSetNeeded() && type.getCustoIdentifierSet() == null)
				throw new VPLMRADEDictionaryIdentifierSetNeededException(type);
		}
	}

	public void saveCustoModeler(String fileName) throws VPLMRADEDictionaryException {
		checkCustoModeler();
		// Writes this modeler alone as the modeler list, with every other list null.
		VPLMRADEDictionaryFile.write(fileName, null, null, Arrays.asList(this), null);
	}

	//------------------------------
	//	enums
	//------------------------------
	public List getCustoEnum() {
		return getCusto(_enums);
	}

	public IVPLMRADEDictionaryEnum createCustoEnum(String newEnumName) throws VPLMRADEDictionaryException {
		// Fails if a base enum anywhere in the factory has the name, or if any enum of this
		// modeler, base or custo, already uses it.
		checkName(newEnumName, _factory.getDictionary().isEnumNameAlreadyExist(newEnumName) || getByName(_enums, newEnumName) != null, "enum");
		VPLMRADEDictionaryEnumImpl custoEnum = new VPLMRADEDictionaryEnumImpl(this, newEnumName);
		_enums.add(custoEnum);
		return custoEnum;
	}

	public void deleteCustoEnum(IVPLMRADEDictionaryEnum aCustoEnum) throws VPLMRADEDictionaryException {
		delete(_enums, aCustoEnum);
	}

}//class
