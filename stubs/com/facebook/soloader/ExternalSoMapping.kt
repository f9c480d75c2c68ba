// Stand-in for SoLoader (com.facebook.soloader): maps a library name to the merged library that holds it.
package com.facebook.soloader

interface ExternalSoMapping {
  fun mapLibName(input: String): String
}
