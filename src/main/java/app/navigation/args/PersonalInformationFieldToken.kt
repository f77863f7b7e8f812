/*
 * Gives Gson the PersonalInformationField type through a TypeToken subclass for JSON decoding.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField

class PersonalInformationFieldToken : TypeToken<PersonalInformationField>()
