package com.torderix.msx.tyb;

import com.torderix.metro.start.StartApp;

/**
 * The tyb app's start command (see README): StartApp run under the tyb app's manifest and resource
 * apk (the tests of com.torderix.msx.tyb run in their own surefire execution). Not a test: surefire
 * runs it only when asked with -Dtest=StartTyb.
 */
public class StartTyb extends StartApp {
}
