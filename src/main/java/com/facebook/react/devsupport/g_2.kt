package com.facebook.react.devsupport

/** A developer-support manager. */
class g_2
