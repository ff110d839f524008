package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * One customized modeler: its types and enums, checked before saving.
 */
public interface IVPLMRADEDictionaryModeler extends IVPLMRADEDictionaryBaseObject {

	public List getCustoTypes();

	/*
	 * returns the custo type named logicCustoTypeName.
	 * 
	 * @param logicCustoTypeName the FullName of the Type (Modeler:TypeName)
	 */
	public IVPLMRADEDictionaryType getCustoType(String logicCustoTypeName) throws VPLMRADEDictionaryException;

	/**
	 * @param typeName 
	 * @param superTypeName
	 * @return
	 * @throws VPLMRADEDictionaryException
	 */
	public IVPLMRADEDictionaryType createCustoType(String typeName, String superTypeName) throws VPLMRADEDictionaryException;
	
	/**
	 * This method allow the check of modeler definition before the final saving of
	 * the extension. The process is based on the check that is done when LCA is
	 * reading custo fragment under admin file.
	 */
	public void checkCustoModeler() throws VPLMRADEDictionaryException;

	/**
	 * Create the xml file describing the entire custo fragment to be read, combined
	 * with DTD to perform the load by FLA.
	 */
	public void saveCustoModeler(String fileName) throws VPLMRADEDictionaryException;

	/**
	 * Enum objects here are what deleteCustoEnum expects.
	 */
	public List getCustoEnum();

	public void deleteCustoEnum(IVPLMRADEDictionaryEnum aCustoEnum) throws VPLMRADEDictionaryException;

	public IVPLMRADEDictionaryEnum createCustoEnum(String newEnumName) throws VPLMRADEDictionaryException;

	/**
	 * Validates a type name pair without creating anything; createCustoType takes the same pair.
	 */
	public void checkCustoType(String typeName, String superTypeName) throws VPLMRADEDictionaryException;

	public void deleteCustoType(IVPLMRADEDictionaryType aCustoType) throws VPLMRADEDictionaryException;

	public String getSuperModelerName();

	/**
	 * The super type decides whether new subtypes need CAA exposure.
	 */
	public boolean isTypeCAAExpositionNeeded(String superTypeName);

}
