/*
 * Supplies the name-based identity, the origin flag and the ordered free properties that the other
 * dictionary objects inherit, together with static helpers for the plain lists those objects are
 * kept in. Lookups, duplicate checks and deletion all go by name through getNames and equals.
 */
package com.lanvebex.plmdictionary.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lanvebex.vplmradedictionaryinterfaces.IVPLMRADEDictionaryBaseObject;
import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryException;

/**
 * Name and free properties of every dictionary object; _base marks the objects of the host's
 * base data model, which are never deleted.
 */
public abstract class VPLMRADEDictionaryBaseObjectImpl implements IVPLMRADEDictionaryBaseObject {

	private String _name;
	/**
	 * Set by VPLMRADEDictionaryFile.read. Objects read with in_base true can never be deleted,
	 * because isDeleteAuthorized returns false for them.
	 */
	boolean _base = false;
	/**
	 * The insertion order here is the order in which properties are written to file.
	 */
	Map _properties = new LinkedHashMap();

	//------------------------------
	protected VPLMRADEDictionaryBaseObjectImpl(String in_name) {
		_name = in_name;
	}//constructor

	//------------------------------
	public String getName() {
		return _name;
	}

	public boolean equals(Object obj) {
		// Two objects are equal only if they have the same concrete class and the same name, so an
		// attribute and an enum sharing a name stay distinct. hashCode uses the same name, which
		// keeps the two consistent.
		return obj != null && obj.getClass() == getClass() && _name.equals(((VPLMRADEDictionaryBaseObjectImpl) obj)._name);
	}

	public int hashCode() {
		return _name.hashCode();
	}

	public boolean isDeleteAuthorized() {
		return !_base;
	}

	//------------------------------
	public void addProperty(String name, String value) {
		// Putting an existing name replaces its value but keeps its original position.
		_properties.put(name, value);
	}

	public void removeProperty(String name) {
		_properties.remove(name);
	}

	public List getPropertiesNames() {
		// A copy, so changes made by the caller do not reach the map.
		return new ArrayList(_properties.keySet());
	}

	public String getPropertyValue(String name) {
		return (String) _properties.get(name);
	}

	//------------------------------
	//	helpers shared by the dictionary objects
	//------------------------------
	static List getNames(List in_objects) {
		List names = new ArrayList();
		for (Object object : in_objects)
			names.add(((IVPLMRADEDictionaryBaseObject) object).getName());
		return names;
	}

	static VPLMRADEDictionaryBaseObjectImpl getByName(List in_objects, String in_name) {
		// The first object carrying the name wins, because indexOf scans the names in list order.
		int index = getNames(in_objects).indexOf(in_name);
		return index < 0 ? null : (VPLMRADEDictionaryBaseObjectImpl) in_objects.get(index);
	}

	static List getCusto(List in_objects) {
		// Keeps only objects not marked _base, in their original order.
		List custo = new ArrayList();
		for (Object object : in_objects)
			if (!((VPLMRADEDictionaryBaseObjectImpl) object)._base)
				custo.add(object);
		return custo;
	}

	static void checkName(String in_name, boolean in_exists, String in_what) throws VPLMRADEDictionaryException {
		// Null or empty names are refused before duplicates. The caller works out in_exists,
		// usually with getByName.
		if (in_name == null || in_name.length() == 0)
			throw new VPLMRADEDictionaryException("empty " + in_what + " name");
		if (in_exists)
			throw new VPLMRADEDictionaryException(in_what + " " + in_name + " already exists");
	}

	static void delete(List in_objects, IVPLMRADEDictionaryBaseObject in_object) throws VPLMRADEDictionaryException {
		// Short-circuit order matters: a null object is refused before use, then a refused delete,
		// and only then is removal tried. Because remove uses equals, any object of the same class
		// and name is taken out of the list.
		if (in_object == null || !in_object.isDeleteAuthorized() || !in_objects.remove(in_object))
			throw new VPLMRADEDictionaryException("cannot delete " + (in_object == null ? "an unknown object" : in_object.getName())
					+ ": unknown here, from the host, or still in use");
	}

}//class
