/*
 * Holds an environment: two lists of modeler names, the path of the customization file it was last
 * saved to, and its disciplines. Adding an authoring modeler is checked against the factory's
 * authorable customization modelers, while adding a usable one is not checked. saveEnvironment
 * writes this environment and its authoring modelers to the file and records the path. complete
 * and open later read that path back: complete lists, and may add, what the factory lacks, and
 * open installs modelers into the factory.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

/**
 * An environment: the modelers that it authors and uses, the file that holds their definitions
 * (its customization file), and the disciplines of its dictionary.
 */
public class VPLMRADEDictionaryEnvironmentImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryEnvironment {

	VPLMRADEDictionaryFactoryImpl _factory;
	List _authoring;
	List _usable;
	String _customizationFile;
	List _disciplines = new ArrayList();
	boolean _migrationPrepared = false;

	//------------------------------
	VPLMRADEDictionaryEnvironmentImpl(VPLMRADEDictionaryFactoryImpl in_factory, String in_name, List in_authoring, List in_usable) {
		super(in_name);
		_factory = in_factory;
		// The incoming lists are copied here, but the getters below hand out these live lists, so
		// a caller's edits through them change the environment.
		_authoring = new ArrayList(in_authoring);
		_usable = new ArrayList(in_usable);
	}//constructor

	//	the authoring, then the usable modelers' names
	List getModelersName() {
		List names = new ArrayList(_authoring);
		names.addAll(_usable);
		return names;
	}

	//------------------------------
	public List getAuthoringModelersName() {
		return _authoring;
	}

	public List getUsableModelersName() {
		return _usable;
	}

	public void addAuthoringModelers(String CustomizableModelerName) throws VPLMRADEDictionaryException {
		// Only customization modelers with authoring rights are accepted. Duplicates are not
		// checked, so adding a name twice lists it twice, and a later remove drops only one copy.
		if (!getNames(_factory.getModelers(true, false, null)).contains(CustomizableModelerName))
			throw new VPLMRADEDictionaryException("modeler " + CustomizableModelerName + " is not authorized for authoring");
		_authoring.add(CustomizableModelerName);
	}

	public void addUsableModelers(String modelerName) {
		_usable.add(modelerName);
	}

	public void deleteUsableModeler(String modelerName) {
		_usable.remove(modelerName);
	}

	public void deleteAuthoringModeler(String modelerName) {
		_authoring.remove(modelerName);
	}

	public void deleteUsableModelers(List modelerNames) {
		_usable.removeAll(modelerNames);
	}

	public void deleteAuthoringModelers(List modelerNames) {
		_authoring.removeAll(modelerNames);
	}

	public boolean isModifyAuthorized() {
		// True for an empty list. Modification is refused once any authoring name is no longer an
		// authorable customization modeler.
		return getNames(_factory.getModelers(true, false, null)).containsAll(_authoring);
	}

	public boolean isCopyFromAuthorized() {
		// The same test as isModifyAuthorized, applied to the usable names against the modelers
		// with use rights.
		return getNames(_factory.getModelers(false, true, null)).containsAll(_usable);
	}

	//------------------------------
	//	customization file
	//------------------------------
	public void saveEnvironment(String pathFileName) throws VPLMRADEDictionaryException {
		_customizationFile = pathFileName;
		// The file holds this environment and its authoring modelers, with no mail and no
		// disciplines. The path is recorded first, because complete and open read it back.
		VPLMRADEDictionaryFile.write(pathFileName, null, Arrays.asList(this), _factory.getModelers(_authoring), null);
	}

	public List prepareSaveEnvironment() {
		try {
			// Any failure to read the file, including a save that never happened (which leaves the
			// path null), yields an empty list instead of an exception.
			return complete(false);
		} catch (VPLMRADEDictionaryException e) {
			return new ArrayList();
		}
	}

	//	the steps, numbered as in autoCompleteEnvironment, that add to the dictionary what the
	//	customization file holds and it lacks; in_apply takes them
	List complete(boolean in_apply) throws VPLMRADEDictionaryException {
		List steps = new ArrayList();
		// The file is read with in_base false into a separate factory, so its objects are
		// customizations owned by this environment's factory.
		List modelers = VPLMRADEDictionaryFile.read(_customizationFile, false, _factory)._modelers;
		addMissing(steps, "1 create modeler ", modelers, _factory._modelers, in_apply);
		for (Object object : modelers) {
			VPLMRADEDictionaryModelerImpl modeler = (VPLMRADEDictionaryModelerImpl) object;
			// With in_apply false, a modeler missing from the factory is skipped after its step 1,
			// so none of its contents get steps. With in_apply true, it was just added and so is
			// found here, and its contents already exist.
			VPLMRADEDictionaryModelerImpl target = _factory.getModeler(modeler.getName());
			if (target == null)
				continue;
			for (Object type : addMissing(steps, "2 create type in " + modeler.getName() + ": ", modeler._types, target._types, in_apply))
				((VPLMRADEDictionaryTypeImpl) type)._modeler = target;
			for (Object t : modeler._types) {
				VPLMRADEDictionaryTypeImpl type = (VPLMRADEDictionaryTypeImpl) t;
				VPLMRADEDictionaryTypeImpl existing = (VPLMRADEDictionaryTypeImpl) getByName(target._types, type.getName());
				if (existing == null)
					continue;
				for (Object attribute : addMissing(steps, "3 add attribute to " + type.getName() + ": ", type._attributes, existing._attributes, in_apply))
					((VPLMRADEDictionaryAttributeImpl) attribute)._type = existing;
				// Consecutive pairs run from the file to the factory: identifier sets, then
				// performance indexes, then uniques.
				List[] sets = { type._idSets, existing._idSets, type._perfos, existing._perfos, type._uniques, existing._uniques };
				for (int i = 0; i < sets.length; i += 2)
					for (Object set : addMissing(steps, "4 add identifier set, index or unique to " + type.getName() + ": ", sets[i], sets[i + 1], in_apply))
						((VPLMRADEDictionaryUniqueImpl) set)._type = existing;
			}
		}
		// Sorting the step strings groups them by their leading digit. For example, "2 create type
		// in A: T" sorts before "3 add attribute to T: x".
		Collections.sort(steps);
		return steps;
	}

	//	the objects of in_from that in_to lacks by name, each a step; in_apply adds them to in_to
	private List addMissing(List in_steps, String in_step, List in_from, List in_to, boolean in_apply) {
		// Matching is by name only, so an object of the same name already in in_to counts as
		// present whatever its content.
		List missing = new ArrayList();
		for (Object object : in_from)
			if (getByName(in_to, ((IVPLMRADEDictionaryBaseObject) object).getName()) == null) {
				in_steps.add(in_step + ((IVPLMRADEDictionaryBaseObject) object).getName());
				missing.add(object);
			}
		if (in_apply)
			in_to.addAll(missing);
		return missing;
	}

	//	adds the modelers of the customization file that the dictionary lacks, and replaces those named
	void open(List in_modelerNames) throws VPLMRADEDictionaryException {
		// A modeler the factory lacks is always installed. One it already has is installed,
		// replacing that modeler's customizations, only if in_modelerNames names it.
		for (Object object : VPLMRADEDictionaryFile.read(_customizationFile, false, _factory)._modelers) {
			VPLMRADEDictionaryModelerImpl modeler = (VPLMRADEDictionaryModelerImpl) object;
			if (_factory.getModeler(modeler.getName()) == null || in_modelerNames.contains(modeler.getName()))
				_factory.install(modeler);
		}
	}

}//class
