/*
 * Parses each command-line argument as JSON on a scheduler strand and prints what the lang.value
 * functions make of it. main schedules run on a new strand, which the scheduler writes into slot 0
 * of the one-element parameter array. It then gives that strand a frame array and starts the
 * scheduler, which runs run to its end before main looks for a panic. run prints a parse error and
 * skips that text, or prints the value's string forms, a clone and a read-only clone, and folds
 * the value into one merged result that it prints last.
 */
import ballerina.lang_value.value;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Calls the functions of lang.value on the JSON texts given as arguments, on a strand of the scheduler.
 */
public class ValueExample {

    public static void main(String[] args) {
        Scheduler scheduler = new Scheduler(false);
        FutureValue futureValue = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(o -> run((Strand) o[0], args), null), null, BTypes.typeAny);
        // The frames are set after scheduling but before start, because start is what actually
        // runs the function.
        futureValue.strand.frames = new Object[100];
        scheduler.start();
        if (futureValue.panic != null) {
            futureValue.panic.printStackTrace();
        }
    }

    private static Object run(Strand strand, String[] texts) {
        Object merged = null;
        for (String text : texts) {
            Object v = value.fromJsonString(strand, text, false);
            if (v instanceof ErrorValue) {
                System.out.println(text + " -> " + value.toString(strand, v, false));
                continue;
            }
            System.out.println(text + " -> toString: " + value.toString(strand, v, false) + " | toJsonString: "
                    + value.toJsonString(strand, v, false) + " | isReadOnly: " + value.isReadOnly(strand, v, false));
            Object clone = value.clone(strand, v, false);
            System.out.println("  clone: " + value.toJsonString(strand, clone, false) + " | isReadOnly: "
                    + value.isReadOnly(strand, clone, false));
            Object readOnly = value.cloneReadOnly(strand, v, false);
            System.out.println("  cloneReadOnly: " + value.toJsonString(strand, readOnly, false) + " | isReadOnly: "
                    + value.isReadOnly(strand, readOnly, false));
            // merged starts as null, so the first parsed map becomes the accumulator itself and
            // later maps are merged into it in place, after its own lines were printed.
            merged = value.mergeJson(strand, merged, false, v, false);
        }
        System.out.println("mergeJson: " + (merged instanceof ErrorValue ? value.toString(strand, merged, false)
                : value.toJsonString(strand, merged, false)));
        return null;
    }
}
