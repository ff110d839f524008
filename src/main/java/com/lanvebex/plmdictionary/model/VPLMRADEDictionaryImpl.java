/*
 * Exposes the factory's shared lists of environments, modelers, types, enums and disciplines
 * through the dictionary interface, and reads or edits those lists in place. When an environment
 * is given at construction, modeler listings pass it to the factory's getModelers filter, and
 * disciplines come from that environment instead of the factory. Environment operations look the
 * environment up by name through the factory, then call its open, complete or save methods.
 * processAdminMigration needs an earlier successful prepareAdminMigration on the same environment,
 * which is recorded in its _migrationPrepared flag. Files are read with
 * VPLMRADEDictionaryFile.read and written with VPLMRADEDictionaryFile.write, passing null for the
 * lists that are not written.
 */
package com.lanvebex.plmdictionary.model;

import static com.lanvebex.plmdictionary.model.VPLMRADEDictionaryBaseObjectImpl.*;

import java.util.ArrayList;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * A view of the factory's state: with an environment, it lists only the modelers that this
 * environment names, and has the environment's disciplines.
 */
public class VPLMRADEDictionaryImpl implements IVPLMRADEDictionary {

	/**
	 * Every list read or changed here lives on this factory, so changes made through this view are
	 * seen by anything else holding the same factory.
	 */
	private VPLMRADEDictionaryFactoryImpl _factory;
	/**
	 * May be null: disciplines then come from the factory, and the modeler listings pass null as
	 * their environment filter.
	 */
	private VPLMRADEDictionaryEnvironmentImpl _environment;

	//------------------------------
	VPLMRADEDictionaryImpl(VPLMRADEDictionaryFactoryImpl in_factory, VPLMRADEDictionaryEnvironmentImpl in_environment) {
		_factory = in_factory;
		_environment = in_environment;
	}//constructor

	public boolean isInitializedBySMB() {
		return _factory._smb;
	}

	//------------------------------
	//	environments
	//------------------------------
	public List getEnvironments() {
		return _factory._environments;
	}

	public boolean isEnvironmentNameAlreadyExist(String environmentName) {
		// The name counts as taken when getByName finds an element with that name in the factory's
		// environment list.
		return getByName(_factory._environments, environmentName) != null;
	}

	public IVPLMRADEDictionaryEnvironment createEnvironment(String envName, List authoringModelersName, List usableModelersName) throws VPLMRADEEnvironmentException {
		// Null, empty and duplicate names are rejected before anything is built, so this path
		// never adds a second environment with the same name.
		if (envName == null || envName.length() == 0 || isEnvironmentNameAlreadyExist(envName))
			throw new VPLMRADEEnvironmentException("environment name '" + envName + "' is empty or exists");
		VPLMRADEDictionaryEnvironmentImpl environment = new VPLMRADEDictionaryEnvironmentImpl(_factory, envName, authoringModelersName, usableModelersName);
		_factory._environments.add(environment);
		return environment;
	}

	public void deleteEnvironment(String environmentName) {
		// Only the environment itself is removed; its modelers stay in the factory, unlike the
		// two-argument form called with "true".
		_factory._environments.remove(getByName(_factory._environments, environmentName));
	}

	//	with "true", also the authoring custo modelers that no other environment names
	public void deleteEnvironment(String environmentName, String modelersDeletion) throws VPLMRADEDictionaryException {
		VPLMRADEDictionaryEnvironmentImpl environment = _factory.getEnvironment(environmentName);
		// The environment is removed before the remaining names are collected, so its own modeler
		// names do not count as still in use.
		_factory._environments.remove(environment);
		// Only the exact string "true" triggers modeler deletion; any other value, including null,
		// stops after the environment is removed.
		if (!"true".equals(modelersDeletion))
			return;
		// Collects the modeler names of every environment that remains.
		List named = new ArrayList();
		for (Object other : _factory._environments)
			named.addAll(((VPLMRADEDictionaryEnvironmentImpl) other).getModelersName());
		// Only custo modelers among the deleted environment's authoring modelers are candidates.
		// Example: if the deleted environment authored custo modelers M1 and M2 and another
		// environment still names M2, only M1 leaves the factory.
		for (Object modeler : getCusto(_factory.getModelers(environment._authoring)))
			if (!named.contains(((IVPLMRADEDictionaryModeler) modeler).getName()))
				_factory._modelers.remove(modeler);
	}

	public void saveEnvironments(String defaultFileName) throws VPLMRADEDictionaryException {
		// Only the environment list is written; the other three lists are passed as null.
		VPLMRADEDictionaryFile.write(defaultFileName, null, _factory._environments, null, null);
	}

	public List getEnvironmentsWhichContainCusto(String customizationFile) {
		List names = new ArrayList();
		// equals is called on the argument, so customizationFile must not be null; the result
		// holds names, not environment objects.
		for (Object environment : _factory._environments)
			if (customizationFile.equals(((VPLMRADEDictionaryEnvironmentImpl) environment)._customizationFile))
				names.add(((VPLMRADEDictionaryEnvironmentImpl) environment).getName());
		return names;
	}

	public void autoCompleteEnvironment(String environmentName) throws VPLMRADEDictionaryException {
		_factory.getEnvironment(environmentName).complete(true);
	}

	public void openEnvironment(String environmentName, List actualizationsModelersID) throws VPLMRADEDictionaryException {
		_factory.getEnvironment(environmentName).open(actualizationsModelersID);
	}

	public void migrateEnvironment(String environmentName, List listNameModelersToActualize) throws VPLMRADEDictionaryException {
		VPLMRADEDictionaryEnvironmentImpl environment = _factory.getEnvironment(environmentName);
		// Opens with the given modelers, then saves to the environment's own customization file so
		// the file matches the opened state.
		environment.open(listNameModelersToActualize);
		environment.saveEnvironment(environment._customizationFile);
	}

	public void prepareAdminMigration(String environmentName) throws VPLMRADEDictionaryException {
		VPLMRADEDictionaryEnvironmentImpl environment = _factory.getEnvironment(environmentName);
		// If any authoring modeler's check throws, the loop stops before the flag below is set,
		// and the environment stays unprepared.
		for (Object modeler : _factory.getModelers(environment._authoring))
			((IVPLMRADEDictionaryModeler) modeler).checkCustoModeler();
		environment._migrationPrepared = true;
	}

	public void processAdminMigration(String environmentName) throws VPLMRADEDictionaryException {
		VPLMRADEDictionaryEnvironmentImpl environment = _factory.getEnvironment(environmentName);
		// This class never resets the flag, so one successful prepare allows processing to run
		// again.
		if (!environment._migrationPrepared)
			throw new VPLMRADEDictionaryException("prepareAdminMigration has not passed for environment " + environmentName);
		// Migrates using every modeler name the environment holds.
		migrateEnvironment(environmentName, environment.getModelersName());
	}

	//------------------------------
	//	modelers and types
	//------------------------------
	public List getCustomizablesModelers() {
		// The two flags choose the customizable (false, false), authoring (true, false) or usable
		// (false, true) listing; each is filtered by this view's environment.
		return _factory.getModelers(false, false, _environment);
	}

	public List getAuthorizedModelerForAuthoring() {
		return _factory.getModelers(true, false, _environment);
	}

	public List getAuthorizedModelerForUsable() {
		return _factory.getModelers(false, true, _environment);
	}

	public IVPLMRADEDictionaryModeler getCustoModeler(String modelerName) {
		// Looks up by name across the whole factory, whatever this view's environment is.
		return _factory.getModeler(modelerName);
	}

	public boolean isModelerNameAlreadyExist(String modelerName) {
		return _factory.getModeler(modelerName) != null;
	}

	public IVPLMRADEDictionaryModeler createCustoModeler(String modelerName, String superModelerName) throws VPLMRADEDictionaryException {
		checkName(modelerName, isModelerNameAlreadyExist(modelerName), "modeler");
		// The super modeler must be among the authoring modelers of this view. With an environment
		// that allows only X for authoring, the super modeler Y is refused even if Y exists in the
		// factory.
		if (!getNames(getAuthorizedModelerForAuthoring()).contains(superModelerName))
			throw new VPLMRADEDictionaryException("super modeler " + superModelerName + " is not authorized for authoring");
		VPLMRADEDictionaryModelerImpl modeler = new VPLMRADEDictionaryModelerImpl(_factory, modelerName, superModelerName);
		_factory._modelers.add(modeler);
		return modeler;
	}

	public boolean isTypeNameAlreadyExist(String typeName) {
		return _factory.getType(typeName) != null;
	}

	//	modelerPattern: a modeler name where * stands for any characters
	public List getCustomizablesTypes(String modelerPattern, IVPLMRADEDictionaryModeler excludedModeler) {
		List types = new ArrayList();
		// Quotes the pattern and turns each * into .* between quoted parts, so "VPM*" becomes
		// \QVPM\E.*\Q\E. Other regex characters stay literal, and matches needs the whole name, so
		// a pattern with no * must equal the name exactly.
		String regex = "\\Q" + modelerPattern.replace("*", "\\E.*\\Q") + "\\E";
		for (Object object : _factory._modelers) {
			VPLMRADEDictionaryModelerImpl modeler = (VPLMRADEDictionaryModelerImpl) object;
			// Collects only subtypable types from every matching modeler except the excluded one.
			if (!modeler.equals(excludedModeler) && modeler.getName().matches(regex))
				for (Object type : modeler._types)
					if (((VPLMRADEDictionaryTypeImpl) type)._subtypable)
						types.add(type);
		}
		return types;
	}

	public boolean isEnumNameAlreadyExist(String enumName) {
		for (Object modeler : _factory._modelers) {
			Object custoEnum = getByName(((VPLMRADEDictionaryModelerImpl) modeler)._enums, enumName);
			// Only enums flagged _base count; a clash with a custo enum in the same modeler is
			// checked separately by createCustoEnum.
			if (custoEnum != null && ((VPLMRADEDictionaryEnumImpl) custoEnum)._base)
				return true;
		}
		return false;
	}

	//	the custo modelers become those of the file, on top of the host's
	public void loadCustomizationFromFile(String pathFile) throws VPLMRADEDictionaryException {
		// The file is read before anything is uninstalled, so a failing read leaves the current
		// modelers in place.
		List modelers = VPLMRADEDictionaryFile.read(pathFile, false, _factory)._modelers;
		// Iterates over a copy so that uninstall can change the factory list without breaking the
		// loop.
		for (Object modeler : new ArrayList(_factory._modelers))
			_factory.uninstall((VPLMRADEDictionaryModelerImpl) modeler);
		for (Object modeler : modelers)
			_factory.install((VPLMRADEDictionaryModelerImpl) modeler);
	}

	//------------------------------
	//	disciplines and custo resources
	//------------------------------
	public List getCustoDiscipline() {
		// Returns the live list, so an add through createCustoDiscipline lands in the
		// environment's list or the factory's list, matching this view.
		return _environment == null ? _factory._disciplines : _environment._disciplines;
	}

	public List getAuthorizedReferencesTypeForDiscipline() {
		List names = new ArrayList();
		for (Object object : _factory.getTypes()) {
			VPLMRADEDictionaryTypeImpl type = (VPLMRADEDictionaryTypeImpl) object;
			// Only base types that are subtypable and of kind "Resource" can serve as discipline
			// references.
			if (type._base && type._subtypable && "Resource".equals(type._kind))
				names.add(type.getName());
		}
		return names;
	}

	public IVPLMRADEDictionaryDiscipline createCustoDiscipline(String newResourceTypeName, String newResourceSuperTypeName) throws VPLMRADEDictionaryException {
		if (!getAuthorizedReferencesTypeForDiscipline().contains(newResourceSuperTypeName))
			throw new VPLMRADEDictionaryException(newResourceSuperTypeName + " is not a resource type authorized for disciplines");
		// The new name must not clash with any type in the factory or with a discipline already in
		// this view's list.
		checkName(newResourceTypeName, isTypeNameAlreadyExist(newResourceTypeName) || getByName(getCustoDiscipline(), newResourceTypeName) != null, "type or discipline");
		VPLMRADEDictionaryDisciplineImpl discipline = new VPLMRADEDictionaryDisciplineImpl(newResourceTypeName, newResourceSuperTypeName);
		getCustoDiscipline().add(discipline);
		return discipline;
	}

	public void deleteCustoDiscipline(String customizationName) throws VPLMRADEDictionaryException {
		delete(getCustoDiscipline(), (IVPLMRADEDictionaryBaseObject) getByName(getCustoDiscipline(), customizationName));
	}

	public void saveCustoResources(String stagingCustoFileToSave) throws VPLMRADEDictionaryException {
		// Writes only this view's disciplines; the other lists are null.
		VPLMRADEDictionaryFile.write(stagingCustoFileToSave, null, null, null, getCustoDiscipline());
	}

	public void openCustoResources(String stagingCustoFileResources, String environmentID) throws VPLMRADEDictionaryException {
		VPLMRADEDictionaryEnvironmentImpl environment = _factory.getEnvironment(environmentID);
		// Replaces the named environment's discipline list with the file's list, whatever this
		// view's own environment is.
		environment._disciplines = VPLMRADEDictionaryFile.read(stagingCustoFileResources, false, _factory)._disciplines;
	}

	public void createCustoResources(String fileName) throws VPLMRADEDictionaryException {
		for (Object object : VPLMRADEDictionaryFile.read(fileName, false, _factory)._disciplines) {
			VPLMRADEDictionaryDisciplineImpl discipline = (VPLMRADEDictionaryDisciplineImpl) object;
			// Merges by name: disciplines from the file that are already present are skipped, and
			// the rest go through createCustoDiscipline with its checks. A refused super type
			// throws partway through, leaving earlier additions in place.
			if (getByName(getCustoDiscipline(), discipline.getName()) == null)
				createCustoDiscipline(discipline.getName(), discipline._referencedTypeName);
		}
	}

}//class
