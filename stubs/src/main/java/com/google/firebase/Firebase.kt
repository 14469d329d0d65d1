// Stands in for the Firebase SDK's entry object com.google.firebase.Firebase (not the real SDK):
// the receiver of the Firebase extension properties (Firebase.analytics).
package com.google.firebase

/** The receiver of the Firebase KTX extensions. */
object Firebase
