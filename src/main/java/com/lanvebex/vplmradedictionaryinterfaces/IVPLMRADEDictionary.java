package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Lists here are raw, so element types are set by the implementation and callers must cast.
 */
public interface IVPLMRADEDictionary {
	
	public List getEnvironments();

	/**
	 * Fails with the environment-specific exception, which callers can still catch as a dictionary
	 * exception.
	 */
	public IVPLMRADEDictionaryEnvironment createEnvironment(String envName, List authoringModelersName, List usableModelersName) throws VPLMRADEEnvironmentException;

	public List getCustomizablesModelers();
	
	public IVPLMRADEDictionaryModeler getCustoModeler(String modelerName);
	
	/**
	 * The new modeler derives from superModelerName; a failure is reported by exception, not by a
	 * null result.
	 */
	public IVPLMRADEDictionaryModeler createCustoModeler(String modelerName, String superModelerName) throws VPLMRADEDictionaryException;
	
	/**
	 * excludedModeler keeps that modeler's own types out of the list of candidates.
	 */
	public List getCustomizablesTypes(String modelerPattern, IVPLMRADEDictionaryModeler excludedModeler);

	public boolean isModelerNameAlreadyExist(String modelerName);

	public boolean isTypeNameAlreadyExist(String typeName);

	/**
	 * Check if the Enum named enumName is already existing in the 
	 * DTD or any non customizable modeler.
	 * @param enumName
	 * @return
	 */
	public boolean isEnumNameAlreadyExist(String enumName);

	/**
	 * Save all environments in the file fileName.
	 * This fileName will be than used as source for the 
	 * VPLMRADEDictionaryFactory.
	 * @param defaultFileName
	 * @throws VPLMRADEDictionaryException
	 */
	public void saveEnvironments(String defaultFileName) throws VPLMRADEDictionaryException;

	/**
	 * Retrieve, among modelers which can contain customizations, those modelers that the
	 * current user can author (can modify). Exclusively those modelers can be chosen for
	 * creating new user modelers, but aren't necessarily selected by the current user (who
	 * only selects final VPLMRADEDictionaryEnvironment).
	 * @return
	 */
	public List getAuthorizedModelerForAuthoring();
	
	/**
	 * Retrieve, among modelers which can contain customizations, those modelers that the
	 * current user can use (the one that the current user has in its scope).
	 * @return
	 */
	public List getAuthorizedModelerForUsable();

	/**
	 * Check if the environment named environmentName is already existing among all known environment
	 * @param environmentName
	 * @return
	 */
	public boolean isEnvironmentNameAlreadyExist(String environmentName);

	/**
	 * load the customization description contained in the file with the default
	 * VPLMRADEDictionaries. Current customizations (if any) are lost/deleted.
	 * @param pathFile
	 */
	public void loadCustomizationFromFile(String pathFile) throws VPLMRADEDictionaryException;

	/**
	 * delete the environment named environmentName.
	 */
	public void deleteEnvironment(String environmentName);

	/**
	 * Takes the environment by name; setup for processAdminMigration, which has the same
	 * signature.
	 */
	public void prepareAdminMigration(String environmentName) throws VPLMRADEDictionaryException;
	
	public void processAdminMigration(String environmentName) throws VPLMRADEDictionaryException;

	/**
	 * The second argument lists the modelers to actualize while the environment is opened.
	 */
	public void openEnvironment(String environmentName, List actualizationsModelersID) throws VPLMRADEDictionaryException;

	public void migrateEnvironment(String environmentName, List listNameModelersToActualize) throws VPLMRADEDictionaryException;

	/**
	 * Overload of the one-argument delete; this one can fail with an exception and takes a second
	 * string argument.
	 */
	public void deleteEnvironment(String environmentName, String modelersDeletion) throws VPLMRADEDictionaryException;	

	/**
	 * return the list of environment [name] which contains 
	 * customization contained in customizationFile field.
	 * @param customizationFile
	 * @return
	 */
	public List getEnvironmentsWhichContainCusto(String customizationFile);


	/**
	 * Disciplines are built by subtyping a resource type; see
	 * getAuthorizedReferencesTypeForDiscipline for the allowed super types.
	 */
	public IVPLMRADEDictionaryDiscipline createCustoDiscipline(String newResourceTypeName, String newResourceSuperTypeName) throws VPLMRADEDictionaryException;
	
	public List getCustoDiscipline();
	
	/**
	 * Returns the names of TypeName of the ResourceType that we're allowed to subtype for discipline 
	 * resource instanciation.
	 * @return a array of name of the ResourceType Type that can be subtyped.
	 */
	public List getAuthorizedReferencesTypeForDiscipline();
	
	/**
	 * Writes the customized resources to the given staging file; openCustoResources reads that
	 * kind of file back for an environment.
	 */
	public void saveCustoResources(String stagingCustoFileToSave) throws VPLMRADEDictionaryException;
	
	public void openCustoResources(String stagingCustoFileResources, String environmentID) throws VPLMRADEDictionaryException;

	public void createCustoResources(String fileName) throws VPLMRADEDictionaryException;
	
	public void deleteCustoDiscipline(String customizationName) throws VPLMRADEDictionaryException;
	
	/**
	 * Check if the current session uses RADE provided by SBM or not.
	 * @return true if SBM provides modelers definitions for the current session
	 */
	public boolean isInitializedBySMB();

	/**
	 * 0 - check that all modelers of the environment exist
	 * 1 - create missing modelers
	 * 2 - create Types in modelers (and subtyping)
	 * 3 - upload attribute description on each Types/RelationTypes
	 * 4 - setting each Types with IdentifierSet, Perfo and Unique
	 * @param environmentName
	 * @throws VPLMRADEDictionaryException
	 */
	public void autoCompleteEnvironment(String environmentName) throws VPLMRADEDictionaryException;
}
