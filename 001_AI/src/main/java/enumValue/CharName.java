package enumValue;

/** Our character, as Thunder2021.initialize maps its name: any name other than ZEN or GARNET is OTHER. */
public enum CharName {
    ZEN, GARNET, OTHER
}
