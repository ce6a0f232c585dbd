package ballerina.lang_value;

/**
 * Shutdown hook that runs the module stop functions.
 */
class SignalListener extends Thread {

    /**
     * Runs the stop functions of the current module and its imported modules.
     */
    public void run() {
        // Also runs after main calls exit(0), because exit runs the registered shutdown hooks.
        ___init.$moduleStop();
    }
}
