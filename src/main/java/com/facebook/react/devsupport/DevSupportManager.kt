package com.facebook.react.devsupport

/** The developer-support manager that owns a dev-server helper. */
interface DevSupportManager
