val extraPart = "K"
