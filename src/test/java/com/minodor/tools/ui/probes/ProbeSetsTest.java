/*
 * Tests three probe classes by reflection. Their public methods are grouped by name prefix, each
 * group is called on one instance per class, and its printed lines or thrown exceptions are
 * checked. System.out is redirected into a buffer before each test and restored after it, so
 * printed lines can be compared.
 */
package com.minodor.tools.ui.probes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProbeSetsTest {
    /**
     * Each class needs a public no-argument constructor, since methods() creates one instance per
     * class.
     */
    private static final Class<?>[] SETS = {ProbeSetOne.class, ProbeSetTwo.class, ProbeSetThree.class};
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void captureOutput() {
        stdout = System.out;
        // Autoflush makes each print reach the buffer before it is read.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    /** Each public method of the three sets whose name starts with prefix, with an instance to call it on. */
    private static List<Object[]> methods(String prefix) throws Exception {
        List<Object[]> found = new ArrayList<>();
        for (Class<?> set : SETS) {
            Object probe = set.getConstructor().newInstance();
            for (Method method : set.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.getName().startsWith(prefix)) {
                    found.add(new Object[]{probe, method});
                }
            }
        }
        // A prefix that matches no method fails here instead of passing with nothing checked.
        assertFalse(found.isEmpty());
        return found;
    }

    /** Calls the method and returns the lines it printed. */
    private List<String> call(Object[] probe, Object... args) throws Exception {
        // The buffer is shared, so it is cleared before each call to keep lines from earlier calls
        // out.
        out.reset();
        ((Method) probe[1]).invoke(probe[0], args);
        // Trailing empty strings are dropped, so "Hello" plus a line separator gives ["Hello"]. No
        // output at all gives [""].
        return Arrays.asList(out.toString().split(System.lineSeparator()));
    }

    @Test
    public void wrappedFailuresThrowARuntimeExceptionCausedByFailed() throws Exception {
        for (Object[] probe : methods("throwWrappedFailure")) {
            try {
                call(probe);
                // Reached only if the method returned normally. Reflection wraps what it throws in
                // InvocationTargetException.
                fail(probe[1] + " returned");
            } catch (InvocationTargetException e) {
                // The exact class is required, so a subclass of RuntimeException fails. Its own
                // cause must carry the message "Failed".
                assertEquals(RuntimeException.class, e.getCause().getClass());
                assertEquals("Failed", e.getCause().getCause().getMessage());
            }
        }
    }

    @Test
    public void datesAreNewAndCurrent() throws Exception {
        for (Object[] probe : methods("currentDate")) {
            Method method = (Method) probe[1];
            long before = System.currentTimeMillis();
            Date first = (Date) method.invoke(probe[0]);
            Date second = (Date) method.invoke(probe[0]);
            // Two calls must return distinct objects, both timed between the moments taken before
            // and after.
            assertNotSame(first, second);
            assertTrue(before <= first.getTime() && second.getTime() <= System.currentTimeMillis());
        }
    }

    @Test
    public void clockChecksSeeTimeNotGoingBack() throws Exception {
        for (Object[] probe : methods("checkClockMonotonic")) {
            List<String> lines = call(probe);
            assertEquals(1, lines.size());
            // The printed line is the failure message, so an unexpected line shows up in the
            // report.
            assertTrue(lines.get(0), lines.get(0).equals("Ok, time still moving forward") || lines.get(0).equals("Time stood still!"));
        }
    }

    @Test
    public void helloPrintsOneLineAndLoopsPrintNothing() throws Exception {
        for (Object[] probe : methods("printHello")) {
            // The cast passes one null argument. A bare null would be taken as the whole argument
            // array, and the method would be called with none.
            assertEquals(Arrays.asList("Hello"), call(probe, (Object) null));
        }
        for (Object[] probe : methods("spinEmptyLoop")) {
            // An empty loop prints nothing, which splits to a single empty string.
            assertEquals(Arrays.asList(""), call(probe));
        }
    }
}
