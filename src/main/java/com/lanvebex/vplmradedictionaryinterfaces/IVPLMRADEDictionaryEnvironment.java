package com.lanvebex.vplmradedictionaryinterfaces;

import java.util.List;

/**
 * Holds two name lists: modelers the environment authors and modelers it may use.
 */
public interface IVPLMRADEDictionaryEnvironment {

	
	//---------------------------------------------------------------------------------------------
	public List getAuthoringModelersName();

	public String getName();

	public List getUsableModelersName();

	/**
	 * Only adding an authoring modeler can fail; the other add and delete calls here never throw.
	 */
	public void addAuthoringModelers(String CustomizableModelerName) throws VPLMRADEDictionaryException;

	public void addUsableModelers(String modelerName);

	public void deleteUsableModeler(String modelerName);

	public void deleteAuthoringModeler(String modelerName);

	/**
	 * List forms remove several names in one call; elements are modeler names.
	 */
	public void deleteUsableModelers(List modelerNames);

	public void deleteAuthoringModelers(List modelerNames);

	/**
	 * Check these flags before modifying or copying; the methods above do not say they enforce
	 * them.
	 */
	public boolean isModifyAuthorized();

	public boolean isCopyFromAuthorized();

	/**
	 * prepareSaveEnvironment() and {@link #saveEnvironment(String)} are methods
	 * that save the information of the current Environement in a ASCII file.
	 * thru the {@link com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryFactory}
	 * all the environments are loaded in memory. This component allow any
	 * component to know those environments but also to get synthesis information
	 * of each of those environments. The migration UI needs in fact to know what
	 * are the different migration process that user will have to viz. The
	 * current method will list those migration step that this environment needs.
	 */
	public List prepareSaveEnvironment();
	
	/**
	 * Save the current environment to the ASCII file called pathFileName.
	 * @param pathFileName
	 * @throws VPLMRADEDictionaryException
	 */
	public void saveEnvironment(String pathFileName) throws VPLMRADEDictionaryException;

}
