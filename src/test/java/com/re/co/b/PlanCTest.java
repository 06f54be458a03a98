/*
 * Checks that a PlanC parsed by Gson keeps its timed task's check time and its params through a
 * Java serialization round trip. It also checks that an empty PlanC prints a null timedTask and an
 * empty params part.
 */
package com.re.co.b;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class PlanCTest {

    @Test
    public void aPlanSerializesWithItsTimesAndPrintsWithoutThem() throws Exception {
        PlanC plan = new Gson().fromJson("{\"TimedTask\":{\"CheckTime_InSecs\":60},\"params\":[{\"name\":\"clean\"}]}", PlanC.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(plan);
        }
        // Reads the plan back from the written bytes, so the checks below run on the copy rather
        // than the parsed instance.
        PlanC copy = (PlanC) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(60, copy.getTimedTask().getCheckTime());
        assertEquals("clean", copy.getParams().get(0).getName());

        assertEquals("PlanC{timedTask=null, params=}", new PlanC().toString());
    }
}
