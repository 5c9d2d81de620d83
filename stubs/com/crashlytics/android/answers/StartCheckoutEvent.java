// Stand-in for Answers' start-checkout event (not served here): an event with no attributes.
package com.crashlytics.android.answers;

public class StartCheckoutEvent {
}
