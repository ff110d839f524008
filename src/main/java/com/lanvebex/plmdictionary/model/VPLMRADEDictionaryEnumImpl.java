/*
 * Holds a customization enum of one modeler, with its enumerators kept in creation order.
 * Enumerator names must be unique within the enum, and deletion follows the base-class rules plus
 * a check that no attribute still points to this enum.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.List;

import com.lanvebex.vplmradedictionaryinterfaces.*;

public class VPLMRADEDictionaryEnumImpl extends VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryEnum {

	VPLMRADEDictionaryModelerImpl _modeler;
	List _enumerators = new ArrayList();

	//------------------------------
	VPLMRADEDictionaryEnumImpl(VPLMRADEDictionaryModelerImpl in_modeler, String in_name) {
		super(in_name);
		_modeler = in_modeler;
	}//constructor

	//	refused while an attribute targets this enum
	public boolean isDeleteAuthorized() {
		// Scans every attribute of every type in the factory. Because equals matches by class and
		// name, any attribute whose resolved target carries this enum's name blocks deletion.
		for (Object type : _modeler._factory.getTypes())
			for (Object attribute : ((VPLMRADEDictionaryTypeImpl) type)._attributes)
				if (equals(((VPLMRADEDictionaryAttributeImpl) attribute).getCustoTargetRef()))
					return false;
		return super.isDeleteAuthorized();
	}

	//------------------------------
	public List getCustoEnumerators() {
		return _enumerators;
	}

	public IVPLMRADEDictionaryEnumerator createEnumerator(String enumeratorLogicalName) throws VPLMRADEDictionaryException {
		// Refuses null, empty or duplicate enumerator names.
		checkName(enumeratorLogicalName, getByName(_enumerators, enumeratorLogicalName) != null, "enumerator");
		VPLMRADEDictionaryEnumeratorImpl enumerator = new VPLMRADEDictionaryEnumeratorImpl(enumeratorLogicalName);
		_enumerators.add(enumerator);
		return enumerator;
	}

	public void deleteEnumerator(IVPLMRADEDictionaryEnumerator enumerator) throws VPLMRADEDictionaryException {
		delete(_enumerators, enumerator);
	}

}//class
