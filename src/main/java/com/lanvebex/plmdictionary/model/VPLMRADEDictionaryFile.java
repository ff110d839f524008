/*
 * Converts dictionary objects to and from a single XML layout using the JDK's DOM and transformer
 * APIs. write builds a document under a "dictionary" root from the environments, modelers and
 * disciplines it is given and writes it indented, omitting any null list and any null value. Only
 * the types and enums that a modeler's getCustoTypes and getCustoEnum return are written. read
 * parses a file into a new empty factory used as a container: each object it creates refers to
 * in_owner and carries in_base as its origin, and an XML attribute missing from the file comes
 * back as null, or as false for a flag. Names and values pass between the two sides through the
 * paired helpers add/get and add/is.
 */
package com.lanvebex.plmdictionary.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.lanvebex.vplmradedictionaryinterfaces.VPLMRADEDictionaryException;

/**
 * The one file format: a root element holding environments, modelers (with their custo types,
 * attributes, identifier set, performance indexes, uniques and enums) and disciplines, each with
 * its free properties. What a file does not hold is left out.
 */
public class VPLMRADEDictionaryFile {

	/**
	 * Position i names the tag for the i-th list in the sets arrays of writeModeler and
	 * readModeler, so all three orders must stay the same.
	 */
	private static final String[] SET_TAGS = { "idSet", "perfoIndex", "unique" };

	//------------------------------
	//	writing; null lists are left out
	//------------------------------
	static void write(String in_file, String in_mail, List in_environments, List in_modelers, List in_disciplines) throws VPLMRADEDictionaryException {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// The root carries the mail only when it is non-null. A null parent name is harmless
			// because in_object is null.
			Element root = add(document, "dictionary", null, "mail", in_mail);
			for (Object object : list(in_environments)) {
				VPLMRADEDictionaryEnvironmentImpl environment = (VPLMRADEDictionaryEnvironmentImpl) object;
				// The file attribute is left out for an environment never saved, and read then
				// gets null back.
				Element element = add(root, "environment", environment, "file", environment._customizationFile);
				for (Object name : environment._authoring)
					add(element, "authoring", null, "name", name);
				for (Object name : environment._usable)
					add(element, "usable", null, "name", name);
			}
			for (Object object : list(in_modelers))
				writeModeler(root, (VPLMRADEDictionaryModelerImpl) object);
			for (Object object : list(in_disciplines))
				add(root, "discipline", (VPLMRADEDictionaryDisciplineImpl) object, "type", ((VPLMRADEDictionaryDisciplineImpl) object)._referencedTypeName);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// Any failure here is rethrown as VPLMRADEDictionaryException naming the file,
			// including a DOM or transformer error or an unwritable path.
			transformer.transform(new DOMSource(document), new StreamResult(new File(in_file)));
		} catch (Exception e) {
			throw new VPLMRADEDictionaryException("cannot write " + in_file, e);
		}
	}

	private static void writeModeler(Element in_root, VPLMRADEDictionaryModelerImpl in_modeler) {
		// Booleans become "true" or "false" through toString, which is the form is() reads back.
		Element element = add(in_root, "modeler", in_modeler, "super", in_modeler._superModelerName, "custo", in_modeler._custo,
				"author", in_modeler._author, "use", in_modeler._use);
		for (Object object : in_modeler.getCustoTypes()) {
			VPLMRADEDictionaryTypeImpl type = (VPLMRADEDictionaryTypeImpl) object;
			// caaLevel is written and then read back through is(), so it goes through the same
			// boolean text as the other flags.
			Element typeElement = add(element, "type", type, "super", type._superName, "kind", type._kind, "subtypable", type._subtypable,
					"idSetNeeded", type._idSetNeeded, "caa", type._caaExposed, "xml3d", type._xml3dExposed, "caaLevel", type._caaLevel);
			for (Object a : type._attributes) {
				VPLMRADEDictionaryAttributeImpl attribute = (VPLMRADEDictionaryAttributeImpl) a;
				// Every attribute of a written type is written, each of its null values is left
				// out, and read later turns these into null fields.
				add(typeElement, "attribute", attribute, "type", attribute._attributeType, "collection", attribute._collectionType,
						"protection", attribute._protection, "default", attribute._defaultValue, "lower", attribute._lower, "upper", attribute._upper,
						"magnitude", attribute._magnitude, "maxLength", attribute._maxLength, "targetRef", attribute._targetRef,
						"mandatory", attribute._mandatory, "caa", attribute._caaExposed, "hasDefault", attribute._hasDefault,
						"resetOnCloning", attribute._resetOnCloning, "resetOnNewVersion", attribute._resetOnNewVersion);
			}
			List[] sets = { type._idSets, type._perfos, type._uniques };
			for (int i = 0; i < sets.length; i++)
				for (Object set : sets[i]) {
					Element setElement = add(typeElement, SET_TAGS[i], (VPLMRADEDictionaryUniqueImpl) set);
					for (Object name : ((VPLMRADEDictionaryUniqueImpl) set)._attributeNames)
						add(setElement, "member", null, "name", name);
				}
		}
		for (Object object : in_modeler.getCustoEnum()) {
			Element enumElement = add(element, "enum", (VPLMRADEDictionaryEnumImpl) object);
			// Enumerators are written as children of their enum, each with only its name and
			// properties.
			for (Object enumerator : ((VPLMRADEDictionaryEnumImpl) object)._enumerators)
				add(enumElement, "enumerator", (VPLMRADEDictionaryEnumeratorImpl) enumerator);
		}
	}

	//	a child element with the object's name and properties, and the non-null values given in pairs
	private static Element add(Node in_parent, String in_tag, VPLMRADEDictionaryBaseObjectImpl in_object, Object... in_values) {
		// The root element is appended to the Document itself, and every other element to an
		// element of it.
		Document document = in_parent instanceof Document ? (Document) in_parent : in_parent.getOwnerDocument();
		Element element = (Element) in_parent.appendChild(document.createElement(in_tag));
		// in_values must hold name/value pairs: names at even indexes and values at the following
		// odd ones. An odd count overruns the array.
		for (int i = 0; i < in_values.length; i += 2)
			if (in_values[i + 1] != null)
				element.setAttribute((String) in_values[i], in_values[i + 1].toString());
		if (in_object != null) {
			element.setAttribute("name", in_object.getName());
			// Properties become "property" children in the map's insertion order, after the
			// element's own XML attributes.
			for (Object name : in_object._properties.keySet())
				add(element, "property", null, "name", name, "value", in_object._properties.get(name));
		}
		return element;
	}

	private static List list(List in_list) {
		return in_list == null ? new ArrayList() : in_list;
	}

	//------------------------------
	//	reading: the file's content in a factory of its own; the objects read belong to in_owner,
	//	and in_base marks them as the host's
	//------------------------------
	static VPLMRADEDictionaryFactoryImpl read(String in_file, boolean in_base, VPLMRADEDictionaryFactoryImpl in_owner) throws VPLMRADEDictionaryException {
		Element root;
		try {
			// A parse error, a missing file or a null path is each rethrown as
			// VPLMRADEDictionaryException.
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(in_file)).getDocumentElement();
		} catch (Exception e) {
			throw new VPLMRADEDictionaryException("cannot read " + in_file, e);
		}
		// Constructed with two null file names, this factory reads nothing and starts empty, so it
		// holds only this file's content.
		VPLMRADEDictionaryFactoryImpl content = new VPLMRADEDictionaryFactoryImpl(null, null);
		for (Element element : children(root, "environment")) {
			VPLMRADEDictionaryEnvironmentImpl environment = new VPLMRADEDictionaryEnvironmentImpl(in_owner, get(element, "name"),
					names(element, "authoring"), names(element, "usable"));
			// Null when the element has no file attribute, as with an environment that was written
			// before it was saved.
			environment._customizationFile = get(element, "file");
			content._environments.add(read(element, environment, in_base));
		}
		for (Element element : children(root, "modeler"))
			content._modelers.add(readModeler(element, in_base, in_owner));
		for (Element element : children(root, "discipline"))
			content._disciplines.add(read(element, new VPLMRADEDictionaryDisciplineImpl(get(element, "name"), get(element, "type")), in_base));
		return content;
	}

	private static VPLMRADEDictionaryModelerImpl readModeler(Element in_element, boolean in_base, VPLMRADEDictionaryFactoryImpl in_owner) {
		// The modeler belongs to in_owner, not to the container factory, so its lookups run
		// against the owner.
		VPLMRADEDictionaryModelerImpl modeler = new VPLMRADEDictionaryModelerImpl(in_owner, get(in_element, "name"), get(in_element, "super"));
		read(in_element, modeler, in_base);
		modeler._custo = is(in_element, "custo");
		modeler._author = is(in_element, "author");
		modeler._use = is(in_element, "use");
		for (Element typeElement : children(in_element, "type")) {
			VPLMRADEDictionaryTypeImpl type = VPLMRADEDictionaryTypeImpl.newType(modeler, get(typeElement, "name"), get(typeElement, "super"), get(typeElement, "kind"));
			// The type is added before its flags are filled in, which is harmless because the list
			// holds the same object.
			modeler._types.add(read(typeElement, type, in_base));
			type._subtypable = is(typeElement, "subtypable");
			type._idSetNeeded = is(typeElement, "idSetNeeded");
			type._caaExposed = is(typeElement, "caa");
			type._xml3dExposed = is(typeElement, "xml3d");
			type._caaLevel = is(typeElement, "caaLevel");
			for (Element element : children(typeElement, "attribute")) {
				VPLMRADEDictionaryAttributeImpl attribute = new VPLMRADEDictionaryAttributeImpl(type, get(element, "name"), get(element, "type"));
				type._attributes.add(read(element, attribute, in_base));
				// These assignments bypass the setters' checks. An XML attribute absent from the
				// file yields null here, overriding the field's default such as "Single" or "0".
				attribute._collectionType = get(element, "collection");
				attribute._protection = get(element, "protection");
				attribute._defaultValue = get(element, "default");
				attribute._lower = get(element, "lower");
				attribute._upper = get(element, "upper");
				attribute._magnitude = get(element, "magnitude");
				attribute._maxLength = get(element, "maxLength");
				attribute._targetRef = get(element, "targetRef");
				attribute._mandatory = is(element, "mandatory");
				attribute._caaExposed = is(element, "caa");
				attribute._hasDefault = is(element, "hasDefault");
				attribute._resetOnCloning = is(element, "resetOnCloning");
				attribute._resetOnNewVersion = is(element, "resetOnNewVersion");
			}
			List[] sets = { type._idSets, type._perfos, type._uniques };
			for (int i = 0; i < sets.length; i++)
				for (Element element : children(typeElement, SET_TAGS[i])) {
					// Each set points to the type just read, and its members are kept as plain
					// attribute names.
					VPLMRADEDictionaryUniqueImpl set = new VPLMRADEDictionaryUniqueImpl(type, get(element, "name"));
					set._attributeNames.addAll(names(element, "member"));
					sets[i].add(read(element, set, in_base));
				}
		}
		for (Element element : children(in_element, "enum")) {
			VPLMRADEDictionaryEnumImpl custoEnum = new VPLMRADEDictionaryEnumImpl(modeler, get(element, "name"));
			for (Element enumeratorElement : children(element, "enumerator"))
				custoEnum._enumerators.add(read(enumeratorElement, new VPLMRADEDictionaryEnumeratorImpl(get(enumeratorElement, "name")), in_base));
			// The enum is registered after all its enumerators have been read into it.
			modeler._enums.add(read(element, custoEnum, in_base));
		}
		return modeler;
	}

	//	the object's properties and origin
	private static VPLMRADEDictionaryBaseObjectImpl read(Element in_element, VPLMRADEDictionaryBaseObjectImpl in_object, boolean in_base) {
		// Every object read gets its origin from in_base, and its properties are added in document
		// order.
		in_object._base = in_base;
		for (Element element : children(in_element, "property"))
			in_object.addProperty(get(element, "name"), get(element, "value"));
		return in_object;
	}

	private static List<Element> children(Element in_element, String in_tag) {
		List<Element> children = new ArrayList<Element>();
		// Only direct children with the given tag are collected. Text and other non-element nodes,
		// and deeper descendants, are skipped.
		for (Node node = in_element.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && node.getNodeName().equals(in_tag))
				children.add((Element) node);
		return children;
	}

	private static List names(Element in_element, String in_tag) {
		List names = new ArrayList();
		for (Element element : children(in_element, in_tag))
			names.add(get(element, "name"));
		return names;
	}

	private static String get(Element in_element, String in_name) {
		// hasAttribute separates a missing XML attribute, returned as null, from an empty one,
		// which getAttribute alone would merge into "".
		return in_element.hasAttribute(in_name) ? in_element.getAttribute(in_name) : null;
	}

	private static boolean is(Element in_element, String in_name) {
		// An absent attribute gives "", and that or any text other than "true" in any letter case
		// gives false.
		return Boolean.parseBoolean(in_element.getAttribute(in_name));
	}

}//class
