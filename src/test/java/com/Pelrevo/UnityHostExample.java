/*
 * Runs a tab-separated script of manager calls against the launched activity and prints each call,
 * its return value or exception, and the UnitySendMessage calls it caused. Each line is dispatched
 * by reflection to a public method of SDKManager, IAPManager or ADManager with that name and
 * argument count, and text is converted where the parameter is int. After each call the main
 * looper is idled so that posted callbacks send their messages before printing.
 */
package com.Pelrevo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.Pelrevo.AD.ADManager;
import com.Pelrevo.IAP.IAPManager;
import com.Pelrevo.SDK.SDKManager;

import org.junit.Test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: Unity's part and no more. MainActivity runs as Robolectric launches it; each line of
 * the calls file (manager TAB method TAB arguments...) is called by name on the manager's
 * getInstance(), as Unity's AndroidJavaObject.Call does, and what reached Unity is printed.
 * Run as: mvn -q test -Dtest=UnityHostExample -Dcalls=example/calls.tsv
 */
public class UnityHostExample extends PluginTestBase {

    @Test
    public void runCalls() throws Exception {
        // Prints what launch already sent, so that later output belongs to one call each.
        printSent();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.tsv")))) {
            // Blank lines and lines starting with # are skipped.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The fields are manager, method and then the arguments as text. For example,
            // SDKManager TAB login TAB 0 TAB {} calls login(int, String).
            String[] parts = line.split("\t");
            System.out.println("> " + String.join(" ", parts));
            try {
                Object result = call(parts[0], parts[1], Arrays.copyOfRange(parts, 2, parts.length));
                if (result != null) {
                    System.out.println("  returned: " + result);
                }
            } catch (InvocationTargetException e) {
                // The method itself threw, and its cause is printed. The later catch covers calls
                // that never ran, such as an unknown manager or no matching method.
                System.out.println("  threw: " + e.getCause());
            } catch (Exception e) {
                System.out.println("  cannot call: " + e);
            }
            // Idling before printing lets callbacks posted to the main looper send their messages
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            printSent();
        }
    }

    private static Object call(String manager, String name, String[] args) throws Exception {
        Object target;
        switch (manager) {
            case "SDKManager": target = SDKManager.getInstance(); break;
            case "IAPManager": target = IAPManager.getInstance(); break;
            case "ADManager": target = ADManager.getInstance(); break;
            default: throw new IllegalArgumentException("no manager " + manager);
        }
        // Public methods, inherited ones included, are tried until one with the right name and
        // count accepts the arguments. For example, login with "x" and "{}" skips login(int,
        // String) because "x" fails to parse.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != args.length) {
                continue;
            }
            try {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i]) : args[i];
                }
                return method.invoke(target, values);
            } catch (NumberFormatException e) {
                // Another overload may take this argument as text.
            }
        }
        // Reached when no method has that name and count, or when every candidate needed an int
        // the text could not supply.
        throw new NoSuchMethodException(manager + "." + name + " with " + args.length + " arguments");
    }

    private static void printSent() {
        for (String message : sent()) {
            String[] parts = message.split("\t", 3);
            System.out.println("  UnitySendMessage(" + parts[0] + ", " + parts[1] + ", " + parts[2] + ")");
        }
    }
}
