// Stand-in for React Native (com.facebook.react): the host that a React activity gets from its application.
package com.facebook.react

interface ReactHost
