/*
 * Checks the JAXB binding of the descr package: objects made by ObjectFactory are written to XML
 * and read back, and they also survive Java serialization. One package-wide JAXBContext is built
 * before any test runs. marshal writes to a DOM so tests can inspect names, namespaces and
 * attributes, unmarshal parses text, and roundTrip chains the two through a string. childNames
 * turns an element's children into one space-separated string, so a single assertion checks both
 * child order and namespace. The last test runs the ReadFragment example and inspects what it
 * printed.
 */
package org.solvarix.pmml.pmml_4_1.descr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.UnmarshalException;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvarix.pmml.pmml_4_1.descr.example.ReadFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BindingTest
{

    /**
     * Every written element, and every child childNames visits, must carry this namespace; the
     * package-level XmlSchema sets the same value.
     */
    private static final String NS = "http://www.solvarix.org/PMML-4_1";

    /**
     * Shared by all tests; everyCreatedClassIsKnownToBothContexts and
     * everyCreateMethodReturnsANewObject invoke its create methods reflectively on this instance.
     */
    private final ObjectFactory factory = new ObjectFactory();

    private static JAXBContext context;

    @BeforeClass
    public static void loadPackageContext() throws Exception {
        // Building from the package name makes JAXB find the package's ObjectFactory, so it only
        // knows classes reachable from there.
        context = JAXBContext.newInstance("org.solvarix.pmml.pmml_4_1.descr");
    }

    private static Element marshal(Object value) throws Exception {
        DOMResult result = new DOMResult();
        context.createMarshaller().marshal(value, result);
        // A DOMResult with no node set gets a new Document, and its first child is the marshalled
        // root element, hence the cast.
        return (Element) result.getNode().getFirstChild();
    }

    /**
     * Returns either a bound object, such as a Minkowski, or a JAXBElement when the root is a
     * global element declared by a factory method.
     */
    private static Object unmarshal(String xml) throws Exception {
        return context.createUnmarshaller().unmarshal(new StringReader(xml));
    }

    /**
     * Goes through text rather than a DOM, so the round trip also covers serializing and reparsing
     * the markup.
     */
    private static Object roundTrip(Object value) throws Exception {
        StringWriter out = new StringWriter();
        context.createMarshaller().marshal(value, out);
        return unmarshal(out.toString());
    }

    /**
     * For example a PPMatrix holding two extensions and two cells yields "Extension Extension
     * PPCell PPCell", and an element with no children yields "". A text node has no namespace and
     * would fail the assertion, so this relies on unformatted marshalling producing element
     * children only.
     */
    private static String childNames(Element element) {
        StringBuilder names = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            assertEquals(NS, child.getNamespaceURI());
            names.append(child.getLocalName()).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Keeps only no-argument create methods; this leaves out the factory methods that wrap a value
     * in a JAXBElement, such as createCountTable. getDeclaredMethods has no defined order, so no
     * test may rely on the order of this list.
     */
    private List<Method> createMethods() {
        List<Method> methods = new ArrayList<Method>();
        for (Method method : ObjectFactory.class.getDeclaredMethods()) {
            if (method.getName().startsWith("create") && method.getParameterCount() == 0) {
                methods.add(method);
            }
        }
        return methods;
    }

    @Test
    public void everyCreatedClassIsKnownToBothContexts() throws Exception {
        // A second context built from the ObjectFactory class, compared against the one built from
        // the package name.
        JAXBContext byClass = JAXBContext.newInstance(ObjectFactory.class);
        for (Method create : createMethods()) {
            Object created = create.invoke(factory);
            @SuppressWarnings({ "rawtypes", "unchecked" })
            JAXBElement<?> any = new JAXBElement(new QName(NS, "any"), created.getClass(), created);
            byClass.createMarshaller().marshal(any, new StringWriter());
            context.createMarshaller().marshal(any, new StringWriter());
        }
        // The introspector has to return the factory's global element name even when the wrapped
        // value is null.
        assertEquals(new QName(NS, "CountTable"),
                byClass.createJAXBIntrospector().getElementName(factory.createCountTable(null)));
    }

    @Test
    public void everyCreateMethodReturnsANewObject() throws Exception {
        List<Method> methods = createMethods();
        // The expected count changes whenever a no-argument create method is added to or removed
        // from ObjectFactory.
        assertEquals(223, methods.size());
        for (Method create : methods) {
            Object first = create.invoke(factory);
            // Each create method must be named after the simple name of the class it returns, and
            // each call must yield a fresh instance.
            assertEquals(create.getName(), "create" + first.getClass().getSimpleName());
            assertNotSame(first, create.invoke(factory));
        }
    }

    @Test
    public void minkowskiIsWrittenAndReadInTheNamespace() throws Exception {
        Minkowski minkowski = factory.createMinkowski();
        minkowski.setPParameter(2.5);
        minkowski.getExtensions().add(factory.createExtension());
        minkowski.getExtensions().add(factory.createExtension());

        Element written = marshal(minkowski);
        assertEquals(NS, written.getNamespaceURI());
        assertEquals("minkowski", written.getLocalName());
        // The attribute has no namespace, hence null, and the double 2.5 is written as "2.5".
        assertEquals("2.5", written.getAttributeNS(null, "p-parameter"));
        // Both extensions are written as Extension children inside the namespace.
        assertEquals("Extension Extension", childNames(written));

        Minkowski read = (Minkowski) roundTrip(minkowski);
        assertEquals(2.5, read.getPParameter(), 0.0);
        assertEquals(2, read.getExtensions().size());

        Minkowski withoutParameter = (Minkowski) unmarshal("<minkowski xmlns='" + NS + "'/>");
        // A missing p-parameter attribute reads back as 0.0.
        assertEquals(0.0, withoutParameter.getPParameter(), 0.0);

        try {
            // Without the namespace the root matches no known element, so the unmarshaller rejects
            // it.
            unmarshal("<minkowski p-parameter='2.5'/>");
            fail("an element outside the namespace was read as minkowski");
        } catch (UnmarshalException expected) {
        }
    }

    @Test
    public void ppMatrixWritesExtensionsBeforeCells() throws Exception {
        // An empty matrix is written with no children at all.
        assertEquals("", childNames(marshal(factory.createPPMatrix())));

        PPMatrix matrix = factory.createPPMatrix();
        // Cells and extensions are added alternately, yet the output groups every extension before
        // every cell. Written order therefore follows the class's property order, not insertion
        // order.
        matrix.getPPCells().add(factory.createPPCell());
        matrix.getExtensions().add(factory.createExtension());
        matrix.getPPCells().add(factory.createPPCell());
        matrix.getExtensions().add(factory.createExtension());
        assertEquals("Extension Extension PPCell PPCell", childNames(marshal(matrix)));

        PPMatrix read = (PPMatrix) roundTrip(matrix);
        assertEquals(2, read.getExtensions().size());
        assertEquals(2, read.getPPCells().size());
    }

    @Test
    public void globalElementsKeepTheirNames() throws Exception {
        COUNTTABLETYPE table = factory.createCOUNTTABLETYPE();
        // The same COUNTTABLETYPE value is written under whichever global name its factory method
        // gives it.
        assertEquals("CountTable", marshal(factory.createCountTable(table)).getLocalName());
        assertEquals("NormalizedCountTable", marshal(factory.createNormalizedCountTable(table)).getLocalName());
        // Reading back returns a JAXBElement, so the element name survives the trip alongside the
        // value.
        JAXBElement<?> readTable = (JAXBElement<?>) roundTrip(factory.createNormalizedCountTable(table));
        assertEquals(new QName(NS, "NormalizedCountTable"), readTable.getName());
        assertTrue(readTable.getValue() instanceof COUNTTABLETYPE);

        JAXBElement<List<Integer>> entries = factory.createINTEntries(Arrays.asList(1, 2, 3));
        Element written = marshal(entries);
        assertEquals("INT-Entries", written.getLocalName());
        // A list of integers becomes one element whose text holds the values separated by spaces.
        assertEquals("1 2 3", written.getTextContent());
        assertEquals(Arrays.asList(1, 2, 3), ((JAXBElement<?>) roundTrip(entries)).getValue());
        JAXBElement<?> indices = (JAXBElement<?>) roundTrip(factory.createIndices(Arrays.asList(4, 5)));
        assertEquals(new QName(NS, "Indices"), indices.getName());
        assertEquals(Arrays.asList(4, 5), indices.getValue());
        assertEquals(Arrays.asList(0.5, 2.0),
                ((JAXBElement<?>) roundTrip(factory.createREALEntries(Arrays.asList(0.5, 2.0)))).getValue());

        JAXBElement<?> wrapped = (JAXBElement<?>) roundTrip(factory.createSpectralAnalysis(factory.createPMML()));
        assertTrue(wrapped.getValue() instanceof PMML);
        // Passing null gives a nil element, written as xsi:nil="true" and read back as nil with a
        // null value.
        JAXBElement<Object> nil = factory.createSeasonalTrendDecomposition(null);
        assertTrue(nil.isNil());
        assertEquals("true", marshal(nil).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
        JAXBElement<?> readNil = (JAXBElement<?>) roundTrip(nil);
        assertTrue(readNil.isNil());
        assertNull(readNil.getValue());
    }

    @Test
    public void listsSurviveJavaSerialization() throws Exception {
        Minkowski minkowski = factory.createMinkowski();
        minkowski.setPParameter(3.0);
        minkowski.getExtensions().add(factory.createExtension());
        PPMatrix matrix = factory.createPPMatrix();
        matrix.getExtensions().add(factory.createExtension());
        matrix.getPPCells().add(factory.createPPCell());
        matrix.getPPCells().add(factory.createPPCell());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both objects go into one stream; readObject must take them in the same order they were
        // written.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(minkowski);
            out.writeObject(matrix);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            Minkowski readMinkowski = (Minkowski) in.readObject();
            assertEquals(3.0, readMinkowski.getPParameter(), 0.0);
            // The extension list comes back with its Extension elements, not just an element
            // count.
            assertSame(Extension.class, readMinkowski.getExtensions().get(0).getClass());
            PPMatrix readMatrix = (PPMatrix) in.readObject();
            assertEquals(1, readMatrix.getExtensions().size());
            assertEquals(2, readMatrix.getPPCells().size());
        }
    }

    @Test
    public void exampleReadsAndWritesBackTheSample() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        // Output is captured as UTF-8 with autoflush, so everything main prints reaches the buffer
        // before it is decoded below.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The path is resolved against the working directory, so the test must run from the
            // project root.
            ReadFragment.main(new String[] { "src/test/resources/minkowski.xml" });
        } finally {
            // Restored in finally, so System.out is reset even when main throws.
            System.setOut(standardOut);
        }
        String output = printed.toString("UTF-8");
        // The sample therefore has to hold a minkowski with p-parameter 3.0 and two extensions,
        // and the final check finds that attribute in the XML written back.
        assertTrue(output, output.contains("p-parameter: 3.0"));
        assertTrue(output, output.contains("extensions: 2"));
        assertTrue(output, output.contains("p-parameter=\"3.0\""));
    }

}
