// Stand-in for React Native (com.facebook.react.bridge): a JavaScript value of a type known only at run time.
package com.facebook.react.bridge

interface Dynamic
