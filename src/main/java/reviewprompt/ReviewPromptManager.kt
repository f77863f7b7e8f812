package reviewprompt

/** Shows Play's in-app review prompt when a screen asks for it (ReviewAction.RequestReview). */
interface ReviewPromptManager
