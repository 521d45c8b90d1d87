// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which the Firebase stand-ins'
// extensions hang from.
package com.google.firebase.ktx

object Firebase
