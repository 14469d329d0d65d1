package app.startup;

import kotlinx.serialization.json.Json;
import serialization.AppJson;

public abstract class StartupFlows {
    public static final Json flow;

    static {
        // The app's one Json instance (serialization.AppJson) under this name.
        flow = AppJson.INSTANCE.getJson();
    }
}
