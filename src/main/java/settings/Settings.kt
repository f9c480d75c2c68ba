package settings

/** Settings. */
class Settings
