/*
 * Turns a markdown string into a Compose AnnotatedString with styled spans and clickable links.
 * The composable entry point hands off to parseMarkdown, which parses the text as GitHub-flavoured
 * markdown and walks the tree recursively through appendMarkdown. Every step of the walk writes
 * into one shared AnnotatedString.Builder. Leaf text is sliced from the original string by node
 * offsets, so the same string must be passed through the whole walk. Each styled branch pushes its
 * style before its children and pops it in a finally block, which keeps pushes and pops balanced
 * even when a child throws.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Reads no composition state and remembers nothing, so the string is parsed again each time this
 * runs.
 */
@Composable
fun parseAsMarkdown(
    s: String,
    markdownStyles: MarkdownStyles,
    onLinkClick: (String) -> Unit,
    onMarkdownFailed: (Exception) -> Boolean
): AnnotatedString {
    return parseMarkdown(s, markdownStyles, onLinkClick, onMarkdownFailed)
}



/**
 * A new flavour and parser are built on every call. Any exception from parsing or the tree walk is
 * handed to onMarkdownFailed: true rethrows, and false returns the input unstyled.
 */
private fun parseMarkdown(s: String, styles: MarkdownStyles, onLinkClick: (String) -> Unit, onMarkdownFailed: (Exception) -> Boolean): AnnotatedString {
    try {
        val flavour =  GFMFlavourDescriptor()
        val parser = MarkdownParser(flavour)
        val tree = parser.buildMarkdownTreeFromString(s)
        return appendMarkdown(AnnotatedString.Builder(), s, styles, tree, 0, onLinkClick).toAnnotatedString()
    } catch (e: Exception) {
        if(onMarkdownFailed(e)) {
            // The message carries counts only, never the text: the numbers of '[', ']', '(', ')',
            // '*' and '_', then the length. For example, "[a](b)" gives "1 1 1 1 0 0 6".
            throw Exception("Failed to parse markdown: ${s.count { it == '[' }} ${s.count { it == ']' }} ${s.count { it == '(' }} ${s.count { it == ')' }} ${s.count { it == '*' }} ${s.count { it == '_' }} ${s.length}", e)
        }

        return AnnotatedString(s)
    }
}

// this does NOT call .toAnnotatedString()
private fun appendMarkdown(builder: AnnotatedString.Builder, original: String, styles: MarkdownStyles, node: ASTNode, depth: Int, onLinkClick: (String) -> Unit): AnnotatedString.Builder {
    // Dispatches on node type. Types with no branch, including line-end tokens between paragraphs
    // and ordered lists, reach the else branch and are appended as their raw source text.
    when(node.type) {
        MarkdownElementTypes.MARKDOWN_FILE,
        MarkdownElementTypes.PARAGRAPH -> {
            for(child in node.children) {
                appendMarkdown(builder, original, styles, child, depth+1, onLinkClick)
            }
        }

        MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.ATX_1,
        MarkdownElementTypes.SETEXT_2,
        MarkdownElementTypes.ATX_2,
        MarkdownElementTypes.ATX_3,
        MarkdownElementTypes.ATX_4,
        MarkdownElementTypes.ATX_5,
        MarkdownElementTypes.ATX_6 -> {
            // A null style from MarkdownStyles falls back to TextStyle.Default. Only size, weight
            // and family are copied into the span, so other TextStyle fields such as colour are
            // ignored.
            val headerStyle = when(node.type) {
                MarkdownElementTypes.SETEXT_2,
                MarkdownElementTypes.ATX_2 -> styles.header2Style()
                MarkdownElementTypes.ATX_3 -> styles.header3Style()
                MarkdownElementTypes.ATX_4 -> styles.header4Style()
                MarkdownElementTypes.ATX_5 -> styles.header5Style()
                MarkdownElementTypes.ATX_6 -> styles.header6Style()
                // ATX_1 and SETEXT_1
                else -> styles.header1Style()
            } ?: TextStyle.Default

            // pushStyle returns the stack index, and pop(span) closes everything pushed since
            // then.
            val span = builder.pushStyle(SpanStyle(
                fontSize = headerStyle.fontSize,
                fontWeight = headerStyle.fontWeight,
                fontFamily = headerStyle.fontFamily
            ))
            try {
                // Setext headings emit only their content child. For ATX headings the first child
                // is skipped; with no children, subList(1, 0) throws, and parseMarkdown falls back
                // to plain text.
                val headerChildren = if (node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2) {
                    node.children.filter { it.type == MarkdownTokenTypes.SETEXT_CONTENT }
                } else {
                    node.children.subList(1, node.children.size)
                }
                for(child in headerChildren) {
                    appendMarkdown(builder, original, styles, child, depth+1, onLinkClick)
                }
            } finally {
                builder.pop(span)
            }
        }

        MarkdownTokenTypes.ATX_CONTENT,
        MarkdownTokenTypes.SETEXT_CONTENT -> {
            // Whitespace at either end is skipped, so the space after "#" is not emitted.
            node.children.dropWhile { it.type == MarkdownTokenTypes.WHITE_SPACE }
                .dropLastWhile { it.type == MarkdownTokenTypes.WHITE_SPACE }.forEach {
                // Each inner child is still dispatched, so emphasis or links inside a heading keep
                // their styling.
                appendMarkdown(builder, original, styles, it, depth+1, onLinkClick)
            }
        }

        MarkdownElementTypes.STRONG -> {
            // Only size, weight and family are taken from strongStyle. If it is null, bold is
            // used.
            val span = builder.pushStyle(styles.strongStyle()?.let {
                SpanStyle(
                    fontSize = it.fontSize,
                    fontWeight = it.fontWeight,
                    fontFamily = it.fontFamily
                )
            }  ?: SpanStyle(fontWeight = FontWeight.Bold))
            try {
                // STRONG holds two delimiter tokens at each end: for "**bold**", dropping two from
                // each side leaves the children that make up "bold".
                for(child in node.children.drop(2).dropLast(2)) {
                    appendMarkdown(builder, original, styles, child, depth+1, onLinkClick)
                }
            } finally {
                builder.pop(span)
            }
        }

        MarkdownElementTypes.EMPH -> {
            val span = builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
            try {
                // EMPH has one delimiter token at each end: for "*it*", only "it" remains.
                for(child in node.children.drop(1).dropLast(1)) {
                    appendMarkdown(builder, original, styles, child, depth+1, onLinkClick)
                }
            } finally {
                builder.pop(span)
            }
        }

        MarkdownElementTypes.INLINE_LINK -> {
            // If the destination or the text is missing, the whole link emits nothing, not even
            // its text.
            val url = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION } ?: return builder
            var linkContent = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT } ?: return builder

            if (linkContent.type == MarkdownElementTypes.LINK_TEXT) {
                // link_text has opn-bracket and to end-bracket which we want to remove
                // to do that we just need to create a new node with the content of the inside of the brackets
                linkContent = if (linkContent.children.size < 2) {
                    linkContent
                } else {
                    // For "[ab]", the children are '[', the text and ']', and the sublist keeps
                    // just the inside. The new node is still typed LINK_TEXT, so it reaches the
                    // else branch and its inner source is appended as plain text. For example,
                    // "[**a**](u)" shows "**a**" unstyled.
                    CompositeASTNode(
                        MarkdownElementTypes.LINK_TEXT,
                        linkContent.children.subList(1, linkContent.children.size - 1)
                    )
                }
            }

            if (url.children.isEmpty()) {
                return builder
            }

            val urlText = url.getTextInNode(original).toString()
            // The click handler receives the destination exactly as written in the source. The
            // link annotation opens before the style and is closed by the plain pop() below, after
            // the style pops.
            builder.pushLink(LinkAnnotation.Url(urlText, null, { onLinkClick(urlText) }))
            val span = builder.pushStyle(styles.linkStyle() ?: SpanStyle())
            try {
                appendMarkdown(builder, original, styles, linkContent, depth + 1, onLinkClick)
            } finally {
                builder.pop(span)
            }
            builder.pop()
        }

        MarkdownElementTypes.UNORDERED_LIST -> {
            for(child in node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }) {
                // Each item becomes a bullet plus two tabs, its non-bullet children, then a
                // newline. A nested list inside an item recurses through this same branch.
                builder.append("${Typography.bullet}\t\t")
                for(childChild in child.children.filter { it.type != MarkdownTokenTypes.LIST_BULLET }) {
                    appendMarkdown(builder, original, styles, childChild, depth+1, onLinkClick)
                }
                builder.append("\n")
            }
        }

        GFMElementTypes.STRIKETHROUGH -> {
            // For "~~x~~", the two tilde tokens at each end are dropped, leaving "x".
            val span = builder.pushStyle(
                SpanStyle(textDecoration = TextDecoration.LineThrough))
            try {
                for(child in node.children.drop(2).dropLast(2)) {
                    appendMarkdown(builder, original, styles, child, depth+1, onLinkClick)
                }
            } finally {
                builder.pop(span)
            }
        }

        else -> {
            // plain text: drop the backslash from escaped punctuation
            val text = node.getTextInNode(original).toString()
            // A backslash followed by one ASCII punctuation character becomes that character, so
            // "\*" turns into "*". Backslashes before any other character are kept.
            builder.append(text.replace("\\\\([!\"#$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~])".toRegex(), ::unescapeChar))
        }
    }

    return builder
}

/**
 * Replacement callback for the unescape regex. It returns the captured punctuation character.
 */
private fun unescapeChar(result: MatchResult):CharSequence {
    return result.groups[1]?.value ?: ""
}
