package com.lanvebex.plmdictionary.model;

import static com.lanvebex.plmdictionary.model.VPLMRADEDictionaryBaseObjectImpl.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * Holds the one state that its dictionaries share: modelers, environments, and the disciplines of
 * the dictionary with no environment.
 */
public class VPLMRADEDictionaryFactoryImpl extends VPLMRADEDictionaryFactory {

	/** file of the host's base data model, read when the factory starts */
	public static final String DICTIONARY_PROPERTY = "vplmrade.dictionary";
	/** file of the environments, as saveEnvironments writes it */
	public static final String ENVIRONMENTS_PROPERTY = "vplmrade.environments";

	List _modelers = new ArrayList();
	List _environments = new ArrayList();
	List _disciplines = new ArrayList();
	boolean _smb = false;

	//------------------------------
	public VPLMRADEDictionaryFactoryImpl() throws VPLMRADEDictionaryException {
		// The properties are read on every construction, so a change takes effect for factories
		// built later.
		this(System.getProperty(DICTIONARY_PROPERTY), System.getProperty(ENVIRONMENTS_PROPERTY));
	}//constructor

	//	reads the named files; with none, the factory is empty
	VPLMRADEDictionaryFactoryImpl(String in_dictionaryFile, String in_environmentsFile) throws VPLMRADEDictionaryException {
		if (in_dictionaryFile != null)
			_modelers.addAll(VPLMRADEDictionaryFile.read(in_dictionaryFile, true, this)._modelers);
		// Set only when a dictionary file was named.
		_smb = in_dictionaryFile != null;
		// A missing environments file is ignored, while a missing dictionary file makes read
		// throw.
		if (in_environmentsFile != null && new File(in_environmentsFile).exists())
			_environments.addAll(VPLMRADEDictionaryFile.read(in_environmentsFile, false, this)._environments);
	}//constructor

	//------------------------------
	public IVPLMRADEDictionary getDictionary() {
		// Each call returns a new dictionary over this shared state.
		return new VPLMRADEDictionaryImpl(this, null);
	}

	public IVPLMRADEDictionary getDictionary(String environmentName) {
		Object environment = getByName(_environments, environmentName);
		// An unknown name gives null here, unlike getEnvironment, which throws.
		return environment == null ? null : new VPLMRADEDictionaryImpl(this, (VPLMRADEDictionaryEnvironmentImpl) environment);
	}

	public IVPLMRADEDictionary getDictionary(int index) {
		// An index out of range gives null. The lookup is by name, so with duplicate names the
		// first one wins.
		return index < 0 || index >= _environments.size() ? null : getDictionary(((VPLMRADEDictionaryEnvironmentImpl) _environments.get(index)).getName());
	}

	public void generateAdminFile(String mail, String pathFile) throws VPLMRADEDictionaryException {
		generateAdminFile(mail, getNames(_environments), pathFile);
	}

	public void generateAdminFile(String mail, List environmentNames, String pathFile) throws VPLMRADEDictionaryException {
		List environments = new ArrayList();
		List modelerNames = new ArrayList();
		for (Object name : environmentNames) {
			// An unknown name throws before anything is written.
			VPLMRADEDictionaryEnvironmentImpl environment = getEnvironment((String) name);
			environments.add(environment);
			modelerNames.addAll(environment.getModelersName());
		}
		// Repeated names add each modeler once. Host modelers and all disciplines are left out.
		VPLMRADEDictionaryFile.write(pathFile, mail, environments, getCusto(getModelers(modelerNames)), null);
	}

	//------------------------------
	//	lookups
	//------------------------------
	VPLMRADEDictionaryEnvironmentImpl getEnvironment(String in_name) throws VPLMRADEEnvironmentException {
		Object environment = getByName(_environments, in_name);
		if (environment == null)
			throw new VPLMRADEEnvironmentException("unknown environment " + in_name);
		return (VPLMRADEDictionaryEnvironmentImpl) environment;
	}

	VPLMRADEDictionaryModelerImpl getModeler(String in_name) {
		return (VPLMRADEDictionaryModelerImpl) getByName(_modelers, in_name);
	}

	//	the modelers of those names
	List getModelers(List in_names) {
		List modelers = new ArrayList();
		for (Object modeler : _modelers)
			if (in_names.contains(((VPLMRADEDictionaryModelerImpl) modeler).getName()))
				modelers.add(modeler);
		return modelers;
	}

	//	the modelers that can contain customizations, with the rights asked, among those that
	//	in_environment names (all when null)
	List getModelers(boolean in_author, boolean in_use, VPLMRADEDictionaryEnvironmentImpl in_environment) {
		List modelers = new ArrayList();
		for (Object object : _modelers) {
			VPLMRADEDictionaryModelerImpl modeler = (VPLMRADEDictionaryModelerImpl) object;
			// A right that is not asked for places no restriction.
			if (modeler._custo && (modeler._author || !in_author) && (modeler._use || !in_use)
					&& (in_environment == null || in_environment.getModelersName().contains(modeler.getName())))
				modelers.add(modeler);
		}
		return modelers;
	}

	List getTypes() {
		List types = new ArrayList();
		for (Object modeler : _modelers)
			types.addAll(((VPLMRADEDictionaryModelerImpl) modeler)._types);
		return types;
	}

	//	by plain name or by "Modeler:Type"
	VPLMRADEDictionaryTypeImpl getType(String in_name) {
		// Uses the part after the first colon: "Core:Part" and "Part" both look up "Part", in any
		// modeler, taking the first match.
		return in_name == null ? null : (VPLMRADEDictionaryTypeImpl) getByName(getTypes(), in_name.substring(in_name.indexOf(':') + 1));
	}

	//	a custo enum of that name, in in_modeler first
	VPLMRADEDictionaryEnumImpl getCustoEnum(String in_name, VPLMRADEDictionaryModelerImpl in_modeler) {
		Object custoEnum = getByName(in_modeler.getCustoEnum(), in_name);
		// Other modelers are searched, in list order, only while nothing has been found.
		for (Object modeler : _modelers)
			if (custoEnum == null)
				custoEnum = getByName(((VPLMRADEDictionaryModelerImpl) modeler).getCustoEnum(), in_name);
		return (VPLMRADEDictionaryEnumImpl) custoEnum;
	}

	//------------------------------
	//	customizations
	//------------------------------
	//	drops a custo modeler, or the custo types and enums of one of the host
	void uninstall(VPLMRADEDictionaryModelerImpl in_modeler) {
		// A host modeler stays but loses its custo types and enums.
		if (!in_modeler._base)
			_modelers.remove(in_modeler);
		in_modeler._types.removeAll(in_modeler.getCustoTypes());
		in_modeler._enums.removeAll(in_modeler.getCustoEnum());
	}

	//	puts a modeler read from a file in place of the customizations of the one of that name
	void install(VPLMRADEDictionaryModelerImpl in_modeler) {
		VPLMRADEDictionaryModelerImpl modeler = getModeler(in_modeler.getName());
		if (modeler != null)
			uninstall(modeler);
		// A new or custo modeler is added whole, at the end of the list.
		if (modeler == null || !modeler._base) {
			_modelers.add(in_modeler);
			return;
		}
		// For a host modeler, the types and enums read are moved to it and merged in.
		for (Object type : in_modeler._types)
			((VPLMRADEDictionaryTypeImpl) type)._modeler = modeler;
		for (Object custoEnum : in_modeler._enums)
			((VPLMRADEDictionaryEnumImpl) custoEnum)._modeler = modeler;
		modeler._types.addAll(in_modeler._types);
		modeler._enums.addAll(in_modeler._enums);
	}

}//class
